package runtime

/** The app's runtime, one object (DefinitionDispatcher kinds 6 and 7 bind it under two types). */
object AppRuntime
