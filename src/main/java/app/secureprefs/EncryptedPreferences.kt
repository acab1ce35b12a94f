package app.secureprefs

import android.content.Context
import android.content.SharedPreferences
import app.tasks.bridge.MasterKeyBuilder

/**
 * Stand-in for androidx.security-crypto's EncryptedSharedPreferences (that library isn't served here):
 * opens the named preference file of the app (SingleDefinitionFactory3 kind 17). The file is kept in the
 * app's private storage, not encrypted.
 */
object EncryptedPreferences {
    @JvmStatic
    fun create(context: Context, fileName: String, masterKey: MasterKeyBuilder.MasterKey): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
