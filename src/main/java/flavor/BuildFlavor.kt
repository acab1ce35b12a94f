package flavor

import android.content.Context
import android.content.pm.ApplicationInfo
import org.koin.core.scope.Scope
import sourcing.AppContainer

/**
 * The build's flavour: [enabled] when it turns on the flavour's optional parts (the definitions
 * take their other branch otherwise).
 */
class BuildFlavor(val enabled: Boolean?) {
    companion object {
        /** Whether the running build's flavour ([AppContainer.flavor]) is enabled. */
        @JvmStatic
        fun isEnabled(scope: Scope): Boolean = AppContainer.flavor.enabled == true

        /** Whether the app is a debug (debuggable) build, read off the Koin scope's context. */
        @JvmStatic
        fun isDebug(scope: Scope): Boolean =
            scope.get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
