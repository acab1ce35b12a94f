/*
 * Checks CustomTabsServiceProxy's parcel format against a local Binder standing in for the
 * service: it reads each call's interface token, callback binder and optional Uri, logs the
 * transaction code with the Uri, and replies true only for code 7. prefetchUrl arrives as code 7
 * and newSession as code 3.
 */
package customtabs

import android.net.Uri
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomTabsServiceProxyTest {
    @Test
    fun sendsTokenCodeAndArgumentsAndReadsTheReply() {
        val seen = mutableListOf<String>()
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws if the proxy wrote a different interface token.
                data.enforceInterface(ICustomTabsService.DESCRIPTOR)
                // The callback binder is read and ignored; both calls pass null.
                data.readStrongBinder()
                // A nonzero int marks a Uri written after it and zero means none, which is what
                // newSession's parcel carries here.
                val url = if (data.readInt() != 0) Uri.CREATOR.createFromParcel(data) else null
                seen += "$code:$url"
                reply!!.writeNoException()
                // After writeNoException the proxy reads this int as its Boolean result.
                reply.writeInt(if (code == 7) 1 else 0)
                return true
            }
        }
        val proxy = CustomTabsServiceProxy()
        // Setting remote directly skips binding to a real service.
        proxy.remote = service

        assertTrue(proxy.prefetchUrl(null, Uri.parse("https://example.com/a")))
        assertEquals(false, proxy.newSession(null))
        assertEquals(listOf("7:https://example.com/a", "3:null"), seen)
    }
}
