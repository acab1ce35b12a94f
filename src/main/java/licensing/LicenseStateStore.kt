package licensing

import app.license.LicenseStateSource
import kotlinx.coroutines.flow.StateFlow

/**
 * A licence state source that also keeps the current kind of licence as state (the licence
 * repository reads it through this type).
 */
interface LicenseStateStore : LicenseStateSource {
    val licenseStateType: StateFlow<LicenseStateType>
}
