/*
 * Checks that a TextSemanticsSetter of kind 2, given null text, sets the content description to
 * one empty string.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test

class TextSemanticsSetterTest {
    @Test
    fun kindTwoDescribesANullTextAsEmpty() {
        val config = SemanticsConfiguration()
        TextSemanticsSetter(null, 2).invoke(config)
        assertEquals(listOf(""), config[SemanticsProperties.ContentDescription])
    }
}
