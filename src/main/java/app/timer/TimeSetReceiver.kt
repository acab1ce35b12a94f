package app.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * ApiClient's receiver (kind 0 of the R8-merged SystemBroadcastReceiver, which stays out): each
 * TIME_SET broadcast bumps the client's state by one, so readers of the clock see it changed.
 */
class TimeSetReceiver(val target: ApiClient) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action == "android.intent.action.TIME_SET") {
            val b = target
            b.state.value = (b.state.value as Int) + 1
        }
    }
}
