/*
 * Checks DefaultPreferenceStore over a Robolectric shared-preferences file. load and store return
 * true only when toggling changes the stored list, and a second store over the same preferences
 * sees the first store's entries. The pending flow holds artist ids and the primary flow holds
 * label entries.
 */
package app.flow9

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.content.id.ArtistId
import app.content.id.LabelEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultPreferenceStoreTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("account", Context.MODE_PRIVATE)

    @Test
    fun togglesListsOnlyWhenTheyChangeAndKeepsThemInThePreferences() = runBlocking {
        val store = DefaultPreferenceStore(preferences)
        assertTrue(store.load(ArtistId("a1"), true))
        // Adding a1 a second time changes nothing, so the call returns false.
        assertFalse(store.load(ArtistId("a1"), true))
        assertTrue(store.store(LabelEntry("k", "Label"), true))
        assertEquals(listOf(ArtistId("a1")), store.getPendingFlow().value)

        val reopened = DefaultPreferenceStore(preferences)
        assertTrue(reopened.isEligible(ArtistId("a1")))
        assertEquals(listOf(LabelEntry("k", "Label")), reopened.getPrimaryFlow().value)
        // Removing a1 is a change, so it returns true, and afterwards a1 is no longer eligible.
        assertTrue(reopened.load(ArtistId("a1"), false))
        assertFalse(reopened.isEligible(ArtistId("a1")))
    }
}
