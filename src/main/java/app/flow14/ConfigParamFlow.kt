package app.flow14

import app.remoteconfig.ConfigParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A remote config parameter's values: each value the provider flow emits (a config change) becomes
 * a fresh read of [param] from the builder's [FlowPipelineBuilder.settings], read with the getter of
 * the param's default value type (Boolean, String, Long or Double).
 *
 * These are the config-parameter kinds of the R8-merged `app.wallpaper3.MappedFlow` (9 to 29, through
 * `app.flow.ConfigValueCollector` kinds 13 to 29 and `ConfigFlowEmitter` kinds 0 to 3) and of
 * `MappingFlow` (through `ConfigFlowEmitter` kinds 4 to 8); both state each param's type, which is
 * the type of its default value.
 */
class ConfigParamFlow(
    private val upstream: Flow<*>,
    private val builder: FlowPipelineBuilder,
    private val param: ConfigParam,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(read()) }
    }

    private fun read(): Any {
        val source = builder.settings
        return when (val default = param.defaultValue) {
            is Boolean -> source.getBoolean(param)
            is String -> source.getString(param)
            is Long -> source.getLong(param)
            is Double -> source.getDouble(param)
            is Int -> throw IllegalArgumentException("[ConfigValueRepository] Int is not supported, use Long instead")
            else -> throw IllegalArgumentException("[ConfigValueRepository] Unhandled class: ${default?.javaClass?.simpleName}")
        }
    }
}
