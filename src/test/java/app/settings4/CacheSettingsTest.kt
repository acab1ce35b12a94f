/*
 * Checks `CacheSettings.isEnabled` against a stub list source. A null list counts as enabled,
 * while an empty list or one holding only an unrelated name counts as disabled.
 */
package app.settings4

import app.api.ApiClient
import app.lists.StringListSource
import app.resource.ResourceRef
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheSettingsTest {
    /**
     * Only the list source varies between cases. The API client is an empty anonymous object, and
     * the resource ref is fixed.
     */
    private fun settings(list: List<String>?) =
        CacheSettings(object : ApiClient {}, object : StringListSource {
            override fun items() = list
        }, ResourceRef("", null))

    @Test
    fun missingListCountsAsEnabledAndUnmatchedListAsDisabled() {
        assertTrue(settings(null).isEnabled())
        assertFalse(settings(listOf("Unlisted")).isEnabled())
        assertFalse(settings(emptyList()).isEnabled())
    }
}
