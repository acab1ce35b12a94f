package appicon

import android.content.Context

/** Switches the app's launcher icon (the debug menu's icon row). */
interface AppIconController

/** The build's identity as the icon switch reads it: the application id its launcher aliases live under. */
class AppBuildConfig(val context: Context) {
    fun applicationId(): String = context.packageName
}

/** The launcher-alias icon switch, over the app's [context]. */
class AppIconControllerImpl(val context: Context) : AppIconController {
    val buildConfig = AppBuildConfig(context)
}
