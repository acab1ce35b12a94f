/*
 * Checks that the bus client holds messages sent before its service binds and delivers them in
 * send order once bound. A Robolectric shadow answers the client's bind intent with an in-test
 * Binder that records each transaction as key=value. The connection only arrives when the main
 * looper is idled.
 */
package app.broadcast

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import app.rewardad.process.ProcessInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessBusClientTest {
    private val mainProcess = object : ProcessInfo {
        override fun getProcessName() = "com.telmeto"
        override fun getProcessNameSuffix(): String? = null
        override fun isDefaultProcess() = true
    }

    @Test
    fun messagesSentBeforeTheBusConnectsReachItInOrderOnceBound() {
        val app = RuntimeEnvironment.getApplication()
        val received = mutableListOf<String>()
        val service = object : Binder() {
            // Checks the interface token, then reads the two strings in the order the client
            // writes them, key first.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(ProcessBusBinder.DESCRIPTOR)
                received += "${data.readString()}=${data.readString()}"
                reply?.writeNoException()
                return true
            }
        }
        val action = "com.example.intent.IPC_MAIN"
        // The intent must carry the app's package to match the one the client binds with.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(action).setPackage(app.packageName), ComponentName(app, "Bus"), service)
        val client = ProcessBusClient(app, mainProcess, action)

        client.send("{\"a\":1}")
        client.send("{\"a\":2}")
        assertEquals(emptyList<String>(), received)

        // Delivers the connection, which flushes the two queued messages before the third send.
        shadowOf(Looper.getMainLooper()).idle()
        client.send("{\"a\":3}")

        assertEquals(listOf("update_preference_values={\"a\":1}", "update_preference_values={\"a\":2}",
            "update_preference_values={\"a\":3}"), received)
        assertEquals(emptyList<Any>(), client.pendingMessages)
    }
}
