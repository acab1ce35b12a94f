/*
 * Checks SystemServiceProvider by kind: 1 returns the android_id only when it looks real, and 7
 * returns the app resources. It also checks that LazyContextHolder's lazy value is the content
 * resolver.
 */
package app.di

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemServiceProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Writes the value to Settings.Secure first, null included, so each call reads what was just
     * stored.
     */
    private fun androidId(value: String?): Any? {
        Settings.Secure.putString(context.contentResolver, "android_id", value)
        return SystemServiceProvider(context, 1)()
    }

    @Test
    fun androidIdIsGivenOnlyWhenItLooksReal() {
        assertEquals("9774d56d682e549c", androidId("9774d56d682e549c"))
        // "unknown", a seven-character string and null all give null, while the sixteen-character
        // hex value above comes back unchanged.
        assertNull(androidId("unknown"))
        assertNull(androidId("1234567"))
        assertNull(androidId(null))
    }

    @Test
    fun kindsGiveTheirServices() {
        assertEquals(context.resources, SystemServiceProvider(context, 7)())
        assertEquals(context.contentResolver, LazyContextHolder(context).lazyContext.value)
    }
}
