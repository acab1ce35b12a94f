package app.tasks.bridge

import android.content.Context

/**
 * Stand-in for the master-key builder of androidx.security-crypto, which the build isn't served: it
 * names the key that encrypts a settings file ([applyDefaults], or [configure] as SingleDefinitionFactory3
 * calls it, picks the default AES-256-GCM scheme) and [build] hands it to [app.secureprefs.EncryptedPreferences].
 */
class MasterKeyBuilder(val context: Context) {
    var scheme: String? = null
        private set

    fun applyDefaults() {
        scheme = "AES256_GCM"
    }

    fun configure() = applyDefaults()

    fun build(): Key = Key(scheme)

    /** The built key: its scheme, null when no default was applied. */
    class Key(val scheme: String?)
}
