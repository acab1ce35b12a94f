package app.flow2

/**
 * A search's keyword ([SearchLambda] builds its results flow from one): the options FeatureCheck
 * reads (which product states are switched on) and the [query] typed (none by default).
 */
class ConfigValueSource(@JvmField val options: ConfigOptions, @JvmField val query: String = "")

/**
 * The options of a [ConfigValueSource]: the product states they hold.
 */
data class ConfigOptions(@JvmField val states: Set<ProductState>)
