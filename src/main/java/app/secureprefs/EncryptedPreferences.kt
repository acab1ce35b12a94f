package app.secureprefs

import android.content.Context
import android.content.SharedPreferences
import app.tasks.bridge.MasterKeyBuilder

/**
 * Stand-in for androidx.security-crypto's encrypted SharedPreferences, which the build isn't served:
 * [create] opens the app-private preferences file [name] (its values are not encrypted here); the key
 * is taken and not used.
 */
object EncryptedPreferences {
    @JvmStatic
    fun create(context: Context, name: String, key: MasterKeyBuilder.Key): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
