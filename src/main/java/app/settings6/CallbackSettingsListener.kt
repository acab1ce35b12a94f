/*
 * Runs the callback stored in callbacks under the changed key; the constructor subscribes it to
 * every given backend, and changes to unregistered or null keys are ignored.
 */
package app.settings6


class CallbackSettingsListener(settings: List<SettingsBackend>)
    : PreferenceChangeCallback {
    val callbacks = hashMapOf<String, () -> Any?>()

    constructor(settings: SettingsBackend) : this(listOf(settings))

    init {
        for (s in settings){
            s.addListener(this)
        }
    }

    override fun onPreferenceChanged(settings: SettingsBackend, key: String?) {

        val callback = callbacks[key] ?: return

        callback.invoke()

    }
}
