/*
 * Runs LocaleLanguages under a German-in-Germany configuration and checks that it returns only the
 * locale's language part, "de", without the region.
 */
package app.locale

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LocaleLanguagesTest {
    @Test
    @Config(qualifiers = "de-rDE")
    fun givesTheLanguageCodesOfTheConfiguredLocales() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(listOf("de"), LocaleLanguages(context).languages())
    }
}
