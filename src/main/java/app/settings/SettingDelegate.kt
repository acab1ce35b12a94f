package app.settings

import app.flow.session.ConnectivityMonitor
import app.flow14.FlowStateHolder
import app.flow3.EventBus

/** The SettingDelegate the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class SettingDelegate(
    val connectivityMonitor: ConnectivityMonitor,
    val flowStateHolder: FlowStateHolder,
    val eventBus: EventBus,
)
