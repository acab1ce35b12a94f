package app.settings4

import app.identity.SettingsRegistry

/** The settings source over the [SettingsRegistry] (DefinitionDispatcher3 kind 10). */
class SettingsSource(val registry: SettingsRegistry)
