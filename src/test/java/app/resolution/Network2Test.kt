/*
 * Builds Network2 with a DefaultLanguageHolder, an AppInfo over the application context, and empty
 * SessionStore and CacheStore objects, then checks its English strings. A known key gives its
 * text, an unknown key comes back unchanged, and each formatter fills its template from its
 * arguments.
 */
package app.resolution

import app.di.LazyContextHolder
import app.pkginfo.AccountManager
import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Network2Test {
    /**
     * Builds a new Network2 on each call, so the tests share no state.
     */
    private fun strings(): Network2 {
        val context = RuntimeEnvironment.getApplication()
        val appInfo = AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context)))
        return Network2(DefaultLanguageHolder(), appInfo, object : CacheStore {})
    }

    @Test
    fun keyResolvesToEnglishAndMissingKeyFallsBackToItself() {
        val strings = strings()
        assertEquals("Follow Artist", strings.lookup("followArtist"))
        // A key with no entry is returned as its own text rather than failing.
        assertEquals("noSuchKey", strings.lookup("noSuchKey"))
    }

    @Test
    fun formattersFillTheEnglishTemplates() {
        val strings = strings()
        // Both numbers are placed into the template in the order they are passed.
        assertEquals("Full-Res • 3 x 10", strings.dotLabels.invoke(3, 10))
        // Below the target count the plural prompt gets the remaining number; 1 left takes the singular.
        assertEquals("Select 3 artists for your Home feed", strings.pluralLabels.invoke(2, 5))
        assertEquals("Select 1 artist for your Home feed", strings.pluralLabels.invoke(4, 5))
        // At the target count the prompt no longer names a number and gives the generic text.
        assertEquals("Select artists you like", strings.pluralLabels.invoke(5, 5))
        assertEquals("Error: \"boom\"", strings.errorLabels.invoke("boom"))
        // The label comes first, followed by the word for the switch state.
        assertEquals("Wi-Fi Switch On", strings.switchDescription("Wi-Fi", true))
    }
}
