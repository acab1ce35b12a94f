/*
 * Applies a transform to each incoming preference value, then stores or emits the result depending
 * on whether key is null. Callers invoke it with a preference key and a new value.
 */
package app.settings5

import app.flow12.SettingFlow
import app.settings6.SettingsAccessor
import app.settings6.SettingsBackend

class PreferenceUpdater(
    val key: SettingsBackend?,
    val preferences: SettingsAccessor<Any?>,
    val transform: (Any) -> Any?,
    val sink: SettingFlow,
    val kind: Int,
) : (String, Any) -> Unit {

    override fun invoke(preferenceKey: String, newValue: Any) {
        // Both branches run the same code, so kind does not change the outcome for any value.
        when (kind) {
            0 -> {
                if (key != null) {
                    // The preference key passes through unchanged, and only the value is
                    // transformed, once per call.
                    preferences.putStoredValue(key, preferenceKey, transform(newValue))
                } else {
                    // With no key, preferenceKey is ignored and only the transformed value reaches
                    // the sink.
                    sink.emit(transform(newValue))
                }
            }
            else -> {
                if (key != null) {
                    preferences.putStoredValue(key, preferenceKey, transform(newValue))
                } else {
                    sink.emit(transform(newValue))
                }
            }
        }
    }
}
