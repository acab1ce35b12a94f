package app.ui.host

import android.content.Context
import app.context3.ContextHolder
import app.powersave.PowerSaveMonitor

/**
 * The host's state in the form the DI builds it (SingleDefinitions2 kind 13) and serves as the
 * [HostStateProvider] (CoreSingleDefinitions kind 2); `HostState.java` (out) is the other, four-argument version.
 */
class HostState(val context: Context, val powerSaveMonitor: PowerSaveMonitor, val contextHolder: ContextHolder) : HostStateProvider
