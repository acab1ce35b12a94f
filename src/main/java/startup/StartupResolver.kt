/*
 * Resolves a startup object from the application's Koin container by index: 0 gives KoinStartup,
 * any other index gives AppStateHolder.
 */
package startup

import telmeto.application.MainApplication
import org.koin.android.ext.android.get
import appstate.AppStateHolder

class StartupResolver(
    private val application: MainApplication,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> application.get<KoinStartup>()
        else -> application.get<AppStateHolder>()
    }
}
