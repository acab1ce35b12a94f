package app.modules

import apptype.AppType
import build.BuildFlavor

/** Touched by SingleDefinition 0, 8 and 10 so that it is initialised before they resolve anything. */
object AppContainer {
    /** The build's flavor, which SingleDefinitions 2 reads: this app's own build, the only kind named. */
    @JvmField val buildInfo = BuildFlavor(AppType.App)
}
