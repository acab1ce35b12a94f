package app.host

import android.content.Context
import app.context3.ContextHolder
import app.powersave.PowerSaveMonitor

/**
 * The host's state in the three-argument form `SingleDefinitions2` kind 13 builds; the name
 * `app.ui.host.HostState` is the first commit's four-argument class (kind 21's `BatteryWatcher`).
 */
class HostState(val context: Context, val powerSaveMonitor: PowerSaveMonitor, val contextHolder: ContextHolder)
