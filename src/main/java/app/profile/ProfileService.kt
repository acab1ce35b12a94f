package app.profile

import app.device.CountryDetector
import kotlinx.coroutines.CoroutineScope

/** The profile service the DI builds (CoreSingleDefinitions kind 10) over the profile's repository and manager. */
class ProfileService(
    val repository: ProfileRepository,
    val manager: ProfileManager,
    val countryDetector: CountryDetector,
    val scope: CoroutineScope,
)
