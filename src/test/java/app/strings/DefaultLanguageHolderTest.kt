package app.strings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DefaultLanguageHolderTest {
    @Test
    fun defaultLanguageServesTheEmbeddedEnglishTableOnce() {
        val holder = DefaultLanguageHolder()
        val table = holder.deferredValue.value as TranslationData
        assertEquals("Close", table.translations["close"])
        assertSame(table, holder.deferredValue.value)
    }
}
