package app.settings7

/** The store the DI builds with its kind (SingleDefinitionFactory2 kind 17 builds kind 5); nothing reads a member of it. */
class SettingsStore(val kind: Int)
