/*
 * Reads typed remote-config values by parameter key through one RemoteConfigManager wrapping the
 * FirebaseRemoteConfig singleton.
 */
package app.flow14

import app.remoteconfig.ConfigParam
import app.remoteconfig2.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigReader : ConfigValueSource {
    /**
     * Built on first read, so getInstance() runs only when a value is first requested; it is typed
     * Any, hence the casts below.
     */
    val configClient: Lazy<Any> = lazy { RemoteConfigManager(FirebaseRemoteConfig.getInstance()) }

    override fun getBoolean(configEntry: ConfigParam): Boolean {
        return (configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).asBoolean()
    }

    override fun getDouble(configEntry: ConfigParam): Double {
        return (configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).asDouble()
    }

    override fun getLong(configEntry: ConfigParam): Long {
        return (configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).asLong()
    }

    override fun getString(configEntry: ConfigParam): String {
        val key = configEntry.getKey()
        val asString = (configClient.value as RemoteConfigManager).getValue2(key).asString()
        // An empty value falls back to the parameter's default unless the parameter is an
        // override, which returns the empty string as is.
        if (asString.isEmpty() && !configEntry.getIsOverride()) {
            return configEntry.getDefaultValue() as String
        }
        return asString
    }
}
