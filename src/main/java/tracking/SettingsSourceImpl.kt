package tracking

/** The settings source the DI builds with no arguments (DefinitionFactory3 kind 12). */
class SettingsSourceImpl
