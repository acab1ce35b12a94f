package app.ui.host

import android.content.Context
import app.context3.ContextHolder
import app.powersave.PowerSaveMonitor

/**
 * The host state the DI builds (`SingleDefinitions2` kind 13, served as a `HostStateProvider` by
 * `CoreSingleDefinitions` kind 2): the DI's three-argument version over the context, the power-save
 * monitor and the context holder; `HostState.java` (out) is the other, four-argument version.
 */
class HostState(val context: Context, val powerSaveMonitor: PowerSaveMonitor, val contextHolder: ContextHolder)
