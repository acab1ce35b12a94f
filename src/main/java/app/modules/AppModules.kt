package app.modules

import android.content.Context
import app.flavor.BuildFlavor
import appconfig.AppFlavor
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** What the DI's definitions read about the running app (SingleDefinitionFactory3). */
object AppModules {
    /** This build's flavor. */
    @JvmStatic
    val flavor: BuildFlavor
        get() = AppFlavor.flavor.buildFlavor

    /** Whether the app's accessibility service is on; this build has none. */
    @JvmStatic
    val accessibilityEnabled: Boolean? = false

    /** The application Context Koin was started with (koin-android's androidContext()). */
    @JvmStatic
    fun appContext(scope: Scope): Context = scope.androidContext()
}
