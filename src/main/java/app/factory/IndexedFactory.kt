package app.factory

/** The factory the DI builds as `IndexedFactory(0)` (AppSingleDefinitions kinds 13 and 25); it holds that kind. */
class IndexedFactory(val kind: Int)
