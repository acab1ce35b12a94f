package appstate

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide state of the app, one instance in Koin. [foregroundFlow] is true while the app is
 * in the foreground: `startup.AppLifecycleObserver` sets it as the process lifecycle resumes and
 * pauses.
 */
class AppStateHolder(val context: Context) {
    val foregroundFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
