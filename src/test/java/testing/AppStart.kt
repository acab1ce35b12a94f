package testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Ends what a start test's `MainApplication` began: Koin, and the crash tracker its start installed. */
fun stopApp() {
    stopKoin()
    proto.CrashTrackerHolder.crashTracker = null
}

/** Runs the main looper until [until] holds, for two seconds at most. */
fun settle(until: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(10)
    }
}

/** Remote config's update signal, fired by the test itself, on an unconfined [scope]; [close] also drops the config defaults set. */
class ConfigUpdates {
    val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val updates = MutableSharedFlow<Unit>()
    val provider = object : app.flow14.FlowProvider { override fun getFlow(): SharedFlow<*> = updates }

    fun builder() = app.flow14.FlowPipelineBuilder(provider, app.flow14.RemoteConfigReader, scope)

    suspend fun emit() = updates.emit(Unit)

    fun close() {
        scope.cancel()
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }
}
