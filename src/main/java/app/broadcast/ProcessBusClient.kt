/*
 * Sends strings tagged with a PreferenceAction to a bound service in the same app. While no binder
 * is set, each message is added to pendingMessages and a bindService request is made. Once binder
 * is set, messages go straight to it through sendToService.
 */
package app.broadcast

import android.content.Context
import android.content.Intent
import app.broadcast.BroadcastInfo as ProcessBus
import app.rewardad.process.ProcessInfo
import connection.ProcessBusServiceConnection
import preferences.PreferenceAction

class ProcessBusClient(
    private val context: Context,
    private val connectionHelper: ProcessInfo,
    private val action: String,
) : ProcessBus {

    /**
     * Null until assigned from outside this class; send checks it to choose between queuing and
     * forwarding.
     */
    var binder: ProcessBusBinder? = null

    private val serviceConnection: ProcessBusServiceConnection

    /**
     * Holds messages sent while unbound, in sending order; nothing here removes them.
     */
    val pendingMessages = mutableListOf<Pair<PreferenceAction, String>>()

    init {
        serviceConnection = ProcessBusServiceConnection(this)
        connectionHelper.processName
    }

    override fun send(s: String) {
        send(PreferenceAction.UpdatePreferenceValues, s)
    }

    /**
     * Does nothing when binder is null, so the message is dropped.
     */
    fun sendToService(type: PreferenceAction, s: String) {
        val actionName = type.actionName
        val binder = binder
        if (binder != null) {
            binder.send(actionName, s)
        }
    }

    fun send(type: PreferenceAction, s: String) {
        if (binder == null) {
            pendingMessages.add(Pair(type, s))
            if (binder == null) {
                // The intent is limited to this app's own package, so only a service in this app
                // can answer the action.
                val intent = Intent(action)
                    .setPackage(context.packageName)
                connectionHelper.processName
                context.bindService(
                    intent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        } else {
            sendToService(type, s)
        }
    }

}
