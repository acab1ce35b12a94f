package app.batterywatch

import android.content.Context
import app.ui3.Battery
import kotlinx.coroutines.CoroutineDispatcher

/** Watches the battery (`SingleDefinitions2` kind 21) on the dispatcher and secondary dispatcher it is handed. */
class BatteryWatcher(
    val context: Context,
    val battery: Battery,
    val dispatcher: CoroutineDispatcher,
    val secondaryDispatcher: CoroutineDispatcher,
)
