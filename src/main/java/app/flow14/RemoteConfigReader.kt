package app.flow14

import app.remoteconfig.ConfigParam
import app.remoteconfig2.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import initializers.IndexedInitializer

object RemoteConfigReader : ConfigValueSource {
    val configClient: Lazy<Any> = lazy(IndexedInitializer(18))

    override fun getBoolean(configEntry: ConfigParam): Boolean {
        // Each getter casts the lazily created client and its value delegate; a cast to the wrong
        // type throws ClassCastException.
        return ((configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).getDelegate() as FirebaseRemoteConfigValue).asBoolean()
    }

    override fun getDouble(configEntry: ConfigParam): Double {
        return ((configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).getDelegate() as FirebaseRemoteConfigValue).asDouble()
    }

    override fun getLong(configEntry: ConfigParam): Long {
        return ((configClient.value as RemoteConfigManager).getValue2(configEntry.getKey()).getDelegate() as FirebaseRemoteConfigValue).asLong()
    }

    override fun getString(configEntry: ConfigParam): String {
        val key = configEntry.getKey()
        val asString = ((configClient.value as RemoteConfigManager).getValue2(key).getDelegate() as FirebaseRemoteConfigValue).asString()
        // An empty remote string falls back to the entry's default unless the entry is marked as
        // an override, in which case the empty string is returned.
        if (asString.isEmpty() && !configEntry.getIsOverride()) {
            return configEntry.getDefaultValue() as String
        }
        return asString
    }
}
