package app.profile

import app.device.CountryDetector
import app.identity.PreferenceStore

/** The profile's stored data over the preference store and the country detector (CoreSingleDefinitions kind 9). */
class ProfileRepository(val preferenceStore: PreferenceStore, val countryDetector: CountryDetector)
