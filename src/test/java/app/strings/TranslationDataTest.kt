/*
 * Checks that TranslationData's translations map yields the expected English text for two keys.
 */
package app.strings

import org.junit.Assert.assertEquals
import org.junit.Test

class TranslationDataTest {
    @Test
    fun parsesTheEmbeddedEnglishStrings() {
        val translations = TranslationData().translations
        assertEquals("About", translations["about"])
        assertEquals("About Panels+", translations["aboutPanelsPlus"])
    }
}
