package app.modes

import app.runmode.RunMode

/** Whether [mode] is a test run. */
fun isTestMode(mode: RunMode): Boolean = mode == RunMode.Test
