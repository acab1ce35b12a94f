package app.home.onboarding

import app.di.LazyContextHolder
import app.home.tabs.TabType
import app.pkginfo.AccountManager
import app.resolution.AppInfo
import app.resolution.Network2
import app.resolution.SessionStore
import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SuggestedTabsTest {
    private val strings: Network2 = RuntimeEnvironment.getApplication().let { context ->
        Network2(
            DefaultLanguageHolder(),
            AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context))),
            object : CacheStore {},
        )
    }

    @Test
    fun theSelectedFilterPicksTheTab() = runBlocking {
        val tabs = SuggestedTabs(strings)
        @Suppress("UNCHECKED_CAST")
        val display = tabs.displayFilters.value as Flow<TabType>
        // Nothing selected: the suggested tab.
        assertEquals(TabType.Suggested, display.first())
        assertEquals(listOf("liked", "purchased"), (tabs.mergedFilters.value as Flow<List<HomeFilter>>).first().map { it.key })

        @Suppress("UNCHECKED_CAST")
        val purchased = tabs.purchasedFilter.value as MutableStateFlow<HomeFilter>
        purchased.value = purchased.value.copy(selected = true)
        assertEquals(TabType.Purchased, display.first())
    }
}
