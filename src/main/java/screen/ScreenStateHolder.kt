package screen

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import app.context3.ContextHolder
import appstate.AppHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the screens' state (DefinitionFactory3 kind 6): whether the screen is on and the device
 * locked, kept by the [ScreenStateReceiver] (kind 0) it registers for the screen's broadcasts, and
 * the actions that undo that registration.
 */
class ScreenStateHolder {
    val context: Context = AppHolder.application!!

    val systemServices = ContextHolder(context)

    val isScreenOn = MutableStateFlow((context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive)

    val isLocked = MutableStateFlow(systemServices.keyguardManager.isDeviceLocked)

    val disposeActions = mutableListOf<() -> Unit>()

    init {
        val receiver = ScreenStateReceiver(this, 0)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        context.registerReceiver(receiver, filter)
        disposeActions.add { context.unregisterReceiver(receiver) }
    }
}

/** The keyguard manager, the holder's lazy helper. */
val ContextHolder.keyguardManager: KeyguardManager
    get() = helper.value as KeyguardManager
