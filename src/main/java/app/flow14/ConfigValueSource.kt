package app.flow14

import app.remoteconfig.ConfigParam

/**
 * Where FlowPipelineBuilder reads a remote config parameter's current value, one getter per value
 * type (RemoteConfigReader reads them from Firebase Remote Config).
 */
interface ConfigValueSource {
    fun getBoolean(configEntry: ConfigParam): Boolean

    fun getDouble(configEntry: ConfigParam): Double

    fun getLong(configEntry: ConfigParam): Long

    fun getString(configEntry: ConfigParam): String
}
