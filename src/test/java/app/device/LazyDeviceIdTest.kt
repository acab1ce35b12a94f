/*
 * Checks that LazyDeviceId uses Settings.Secure's android_id as written. For "unknown" it instead
 * uses the lowercased manufacturer followed directly by the lowercased model.
 */
package app.device

import android.os.Build
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LazyDeviceIdTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun usesTheSecureAndroidId() {
        Settings.Secure.putString(context.contentResolver, "android_id", "0123456789abcdef")
        assertEquals("0123456789abcdef", LazyDeviceId(context).deviceId)
    }

    @Test
    fun fallsBackToManufacturerAndModelWhenTheIdIsUnusable() {
        Settings.Secure.putString(context.contentResolver, "android_id", "unknown")
        // Lowercasing with Locale.ROOT keeps the expected value independent of the default locale.
        val expected = Build.MANUFACTURER.lowercase(Locale.ROOT) + Build.MODEL.lowercase(Locale.ROOT)
        assertEquals(expected, LazyDeviceId(context).deviceId)
    }
}
