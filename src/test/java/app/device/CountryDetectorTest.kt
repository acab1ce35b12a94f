/*
 * Uses Robolectric's TelephonyManager shadow to check how CountryDetector picks a Language. The
 * SIM country is tried first, the network country is the fallback, and the result is null when
 * neither maps to a language.
 */
package app.device

import android.content.Context
import android.telephony.TelephonyManager
import app.locale.Language
import app.storage.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryDetectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

    @Test
    fun takesTheSimCountryThenFallsBackToTheNetworkOne() {
        val detector = CountryDetector(Storage(context))

        telephony.setSimCountryIso("us")
        telephony.setNetworkCountryIso("fr")
        assertEquals(Language.English, detector.detectCountry())

        // With SIM "fr" the result comes from network "gb", so "fr" itself maps to no language.
        telephony.setSimCountryIso("fr")
        telephony.setNetworkCountryIso("gb")
        assertEquals(Language.English, detector.detectCountry())

        // The SIM is still "fr" and the network is now "de", so neither maps and the result is
        // null.
        telephony.setNetworkCountryIso("de")
        assertNull(detector.detectCountry())
    }
}
