package providers

/** The binding SingleDefinition 22 serves as it is; it holds nothing. */
object Lazy
