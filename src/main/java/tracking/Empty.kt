package tracking

/** The binding SingleDefinition 10 serves as it is (after touching AppContainer); it holds nothing. */
object Empty
