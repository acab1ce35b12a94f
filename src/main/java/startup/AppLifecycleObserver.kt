/*
 * Mirrors foreground status into the foreground flow of the application's current app state: true
 * on resume, false on pause.
 */
package startup

import telmeto.application.MainApplication
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(
    private val application: MainApplication,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        application.appState.value.foregroundFlow.value = true
    }

    override fun onPause(owner: LifecycleOwner) {
        application.appState.value.foregroundFlow.value = false
    }
}
