package app.visibility

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells whether the app is visible to the user: true between the process lifecycle's
 * onStart and onStop.
 */
class AccountSource : DefaultLifecycleObserver {

    private val visible = MutableStateFlow(false)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    init {
        // The process lifecycle may only be observed from the main thread.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    override fun onStart(owner: LifecycleOwner) {
        visible.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        visible.value = false
    }
}
