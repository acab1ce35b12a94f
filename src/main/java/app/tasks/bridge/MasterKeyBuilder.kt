package app.tasks.bridge

import android.content.Context

/**
 * Stand-in for androidx.security-crypto's MasterKey.Builder (that library isn't served here): builds the
 * master key of the encrypted preference file (SingleDefinitionFactory3 kind 17). It holds no keystore key.
 */
class MasterKeyBuilder(val context: Context) {
    private var configured = false

    /** Picks the key's scheme (the library's AES256-GCM); done before [build]. */
    fun configure(): MasterKeyBuilder {
        configured = true
        return this
    }

    fun build(): MasterKey = MasterKey(DEFAULT_ALIAS, configured)

    /** The built key: its alias and whether its scheme was set. */
    class MasterKey(val alias: String, val configured: Boolean)

    companion object {
        /** The library's default master-key alias. */
        const val DEFAULT_ALIAS = "_androidx_security_master_key_"
    }
}
