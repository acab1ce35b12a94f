package app.account

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.visibility.VisibilityState
import kotlinx.coroutines.flow.StateFlow

/**
 * A source that tells whether something is visible: [visible] is the current value and
 * [isVisible] the flow that carries each change (read from Java as getVisible() and isVisible()).
 */
interface AccountSource {
    val visible: Boolean

    val isVisible: StateFlow<Boolean>
}

/**
 * The app's own visibility (`single { AccountSource() }`): a [VisibilityState] that is visible
 * between the process lifecycle's onStart and onStop.
 */
fun AccountSource(): AccountSource {
    val state = VisibilityState()
    val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            state.setVisible(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            state.setVisible(false)
        }
    }
    // The process lifecycle may only be observed from the main thread.
    Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    return state
}
