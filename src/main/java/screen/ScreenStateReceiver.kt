/*
 * Mirrors screen and lock broadcasts into the holder's isScreenOn and isLocked values when kind is
 * 0; any other kind runs the holder's dispose actions, clears them, then unregisters this receiver
 * from the holder's context.
 */
package screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenStateReceiver(
    val holder: ScreenStateHolder,
    val kind: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                when (intent.action) {
                    Intent.ACTION_SCREEN_ON -> {
                        holder.isScreenOn.value = true
                        // Screen on does not imply unlocked, so the lock state is read from the
                        // keyguard instead of assumed.
                        holder.isLocked.value = holder.systemServices.keyguardManager.isDeviceLocked
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        holder.isScreenOn.value = false
                        holder.isLocked.value = true
                    }

                    Intent.ACTION_USER_PRESENT -> {
                        holder.isLocked.value = false
                    }
                }
            }

            else -> {
                holder.disposeActions.forEach { it() }
                // Clearing after running keeps a later broadcast from running the same actions
                // again.
                holder.disposeActions.clear()
                holder.context.unregisterReceiver(this)
            }
        }
    }
}
