package app.profile

import app.device.CountryDetector
import app.identity.PreferenceStore

class ProfileRepository(val preferenceStore: PreferenceStore, val countryDetector: CountryDetector)
