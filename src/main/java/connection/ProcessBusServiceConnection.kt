package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.broadcast.ProcessBusBinder
import app.broadcast.ProcessBusClient

/**
 * Connection of [client] to the process bus service: once bound, the client gets the service's
 * binder and the messages it queued meanwhile are sent in order; on disconnect the binder is
 * dropped, so the next message binds again.
 */
class ProcessBusServiceConnection(private val client: ProcessBusClient) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        client.binder = ProcessBusBinder(service)
        val pending = client.pendingMessages.toList()
        client.pendingMessages.clear()
        for ((type, value) in pending) {
            client.sendToService(type, value)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.binder = null
    }
}
