package app.flow2

/**
 * A config source whose options FeatureCheck reads: which product states are switched on.
 */
class ConfigValueSource(@JvmField val options: ConfigOptions)

/**
 * The options of a [ConfigValueSource]: the product states they hold.
 */
data class ConfigOptions(@JvmField val states: Set<ProductState>)
