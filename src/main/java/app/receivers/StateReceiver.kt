package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.powersave.PowerSaveMonitor

/**
 * Receiver for a system state broadcast, its job chosen by kind. Kind 3 (the only kind in use)
 * follows power-save mode: on each POWER_SAVE_MODE_CHANGED it reads the mode again and publishes
 * it on the monitor's field and flow.
 * (Kept beside PowerSaveMonitor, its only user, so the two enter the build together.)
 */
class StateReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {

    init {
        require(kind == POWER_SAVE) { "Unknown StateReceiver kind: $kind" }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            POWER_SAVE -> {
                if (intent.action != PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) return
                val monitor = target as PowerSaveMonitor
                val powerSave = (monitor.powerManagerLazy.value as PowerManager).isPowerSaveMode
                monitor.powerSaveMode = powerSave
                monitor.powerSaveFlow.value = powerSave
            }
        }
    }

    private companion object {
        const val POWER_SAVE = 3
    }
}
