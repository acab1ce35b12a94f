package app.pager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home tab pager's page: [pageCount] gives the number of pages, [currentPage] the page the
 * pager should show (0 at the start); [page] follows it for the pager to collect.
 */
class TabPagerState(val pageCount: () -> Int) {
    val page = MutableStateFlow(0)

    var currentPage: Int
        get() = page.value
        set(value) {
            page.value = value
        }
}
