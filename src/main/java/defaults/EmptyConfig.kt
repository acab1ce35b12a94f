package defaults

/** The empty list the DI binds under its list qualifier (SingleDefinitions 24). */
object EmptyConfig : List<Nothing> by emptyList()
