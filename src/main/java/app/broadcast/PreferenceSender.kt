package app.broadcast

/** Sends serialized preference values to the app's other components. */
interface PreferenceSender {
    fun sendPreferenceValues(preferenceValues: String)
}
