package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.battery.BatteryState

/**
 * A kinded broadcast receiver over [target]. Kind 5, the one the DI registers (SingleDefinition
 * 16, for ACTION_POWER_CONNECTED and ACTION_POWER_DISCONNECTED), posts to the [BatteryState]'s
 * `charging` whether the power was connected.
 */
class PowerConnectionReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (target as BatteryState).charging.postValue(intent.action == Intent.ACTION_POWER_CONNECTED)
    }
}
