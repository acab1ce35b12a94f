/*
 * Checks how SuggestedTabs turns its filters into a displayed tab. With no filter selected, the
 * display shows Suggested and the merged list holds the liked and purchased keys in that order.
 * Once the purchased filter is marked selected, the display switches to Purchased. Each flow is
 * read with first(), so every check sees the current value.
 */
package app.home.onboarding

import app.home.tabs.TabType
import app.resolution.Network2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultStrings

@RunWith(RobolectricTestRunner::class)
class SuggestedTabsTest {
    private val strings: Network2 = defaultStrings(RuntimeEnvironment.getApplication())

    @Test
    fun theSelectedFilterPicksTheTab() = runBlocking {
        val tabs = SuggestedTabs(strings)
        // The holder's value is not typed as a Flow of TabType here, so it is cast unchecked
        // before reading.
        @Suppress("UNCHECKED_CAST")
        val display = tabs.displayFilters.value as Flow<TabType>
        // Nothing selected: the suggested tab.
        assertEquals(TabType.Suggested, display.first())
        assertEquals(listOf("liked", "purchased"), (tabs.mergedFilters.value as Flow<List<HomeFilter>>).first().map { it.key })

        @Suppress("UNCHECKED_CAST")
        val purchased = tabs.purchasedFilter.value as MutableStateFlow<HomeFilter>
        // copy keeps every other field of the filter and flips only selected; the new value
        // written to the state flow is what the second read observes.
        purchased.value = purchased.value.copy(selected = true)
        assertEquals(TabType.Purchased, display.first())
    }
}
