package testing

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowApplication
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Robolectric's application shadow, which also applies the global snapshot's writes from the main looper
 * while a test runs (`robolectric.properties`). Compose applies them through its main dispatcher, made once
 * per JVM: when Robolectric clears the main looper at a test's end while that dispatcher's post is pending,
 * it never posts again, and in the class's later tests Compose's idle wait never ends.
 */
@Implements(Application::class)
class ComposeSnapshotApplier : ShadowApplication() {
    @Implementation
    protected fun onCreate() {
        val posted = AtomicBoolean()
        observer = Snapshot.registerGlobalWriteObserver {
            if (posted.compareAndSet(false, true)) Handler(Looper.getMainLooper()).post { posted.set(false); Snapshot.sendApplyNotifications() }
        }
    }

    companion object {
        private var observer: ObserverHandle? = null

        @Resetter
        @JvmStatic
        fun reset() {
            observer?.dispose()
            observer = null
        }
    }
}
