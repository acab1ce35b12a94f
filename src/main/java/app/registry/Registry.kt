package app.registry

/** The registry the DI builds as `Registry(0)` (DefinitionDispatcher3 kind 23); it holds that kind. */
class Registry(val kind: Int)
