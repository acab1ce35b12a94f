package app.config

import app.runmode.RunMode

/** The app's environment, read where a definition must tell a test run from the app's own. */
object Root {
    @JvmField
    val environment = Environment(RunMode.App)

    /** How the app runs; tests set [mode] to [RunMode.Test]. */
    class Environment(@JvmField var mode: RunMode)
}
