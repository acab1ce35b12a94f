package tracker

import app.screen2.SettingsRegistry

/** The tracker the DI builds over the settings registry (BooleanConfigContinuation4 id 10). */
class Tracker(val settingsRegistry: SettingsRegistry)
