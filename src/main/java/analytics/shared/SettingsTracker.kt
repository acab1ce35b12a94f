package analytics.shared

import app.settings5.SettingsSource

/** Tracks the app's settings (DefinitionFactory3 kind 15), over the settings source it is built with. */
class SettingsTracker(val source: SettingsSource)
