package app.viewstate

/** The registry of view state providers the DI builds with no arguments (DefinitionDispatcher3 kind 22). */
class ViewStateProviderRegistry
