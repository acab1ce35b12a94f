package app.di2

import app.flavor.BuildFlavor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The environment the app runs in: its build [flavor] (this build is the app's own). */
object AppEnvironment {
    val flavor: StateFlow<BuildFlavor> = MutableStateFlow(BuildFlavor.App)
}
