package app.main

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The main screen's state that the root navigator drives: the selected tab, the search (active,
 * and its bar open and focused) and the header's scroll offset.
 */
class MainScreenState {
    val selectedTab = MutableStateFlow(MainTab.Home)
    val searchActive = MutableStateFlow(false)
    val searchOpen = MutableStateFlow(false)
    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val searchBar = SearchBar()
    private val header = Header()

    /** Each request to reload the main screen's content, for the screen to collect. */
    val refreshes: SharedFlow<Unit> = refreshRequests

    fun refresh() {
        refreshRequests.tryEmit(Unit)
    }

    fun searchBar(): SearchBar = searchBar

    fun header(): Header = header

    /** Shows [tab]; selecting the tab already shown reloads it when [refreshContent] is set. */
    fun selectTab(tab: MainTab, refreshContent: Boolean) {
        if (tab == selectedTab.value) {
            if (refreshContent) refresh()
        } else {
            selectedTab.value = tab
        }
    }

    inner class SearchBar {
        val focusRequested = MutableStateFlow(false)

        fun close() {
            focusRequested.value = false
            searchOpen.value = false
        }
    }

    class Header {
        /** How far the header is scrolled off, in pixels. */
        val offset = MutableStateFlow(0f)
    }
}
