package appconfig

import app.flavor.BuildFlavor

/** The flavor the app is built as; [flavor] is this build's, the store app. */
class AppFlavor(val buildFlavor: BuildFlavor) {
    companion object {
        val flavor = AppFlavor(BuildFlavor.App)
    }
}
