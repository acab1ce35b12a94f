package app.debug

import app.settings3.SettingFlowRegistry

/** The debug menu's commands: a crash to test crash reporting, and resetting the debug switches. */
class DebugActions(val settingsStore: SettingFlowRegistry) {
    fun forceCrash() {
        throw RuntimeException("Test crash")
    }

    fun resetAll() {
        settingsStore.reset()
    }
}
