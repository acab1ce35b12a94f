package flavor

import android.content.Context
import android.content.pm.ApplicationInfo
import org.koin.core.scope.Scope

/** The build the app runs as, read off the Koin scope's context. */
object BuildFlavor {
    /** Whether the app is a debug (debuggable) build. */
    @JvmStatic
    fun isDebug(scope: Scope): Boolean =
        scope.get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
