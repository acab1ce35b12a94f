package app.broadcast

import android.os.IBinder
import android.os.Parcel

/**
 * The process bus service's binder as its client sees it: [send] hands one command and its value
 * to the service's process. The service is not in the tree, so the descriptor and the transaction
 * code are the plain ones: this class's name and the first call transaction.
 */
class ProcessBusBinder(private val remote: IBinder) : RemoteInterface {
    override fun asBinder(): IBinder = remote

    fun send(action: String, value: String) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(action)
            data.writeString(value)
            remote.transact(TRANSACTION_SEND, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "app.broadcast.ProcessBusBinder"
        const val TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION
    }
}
