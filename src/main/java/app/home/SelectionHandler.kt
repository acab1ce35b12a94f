/*
 * Reacts to one argument by kind. Kind 0 stores a search progress float, and kind 1 tracks pager
 * states so the selected tab follows page changes. Any other kind selects a clicked tab, passing
 * true.
 */
package app.home

import pager.PagerState

/**
 * Handler for search progress, pager page changes and tab selection.
 */
class SelectionHandler(val owner: HomeViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val obj = p1 as Float
                val res = obj
                val layout = owner.search()
                layout.progress.value = res
                return Unit
            }
            1 -> {
                val pagerState = p1 as PagerState
                val vp = owner.pageTracker
                val history = vp.history as ArrayList<PagerState>
                val prev = history.lastOrNull()
                val self = vp.listener as ListFactory<HomeViewModel>
                // A page change selects the matching tab through the listener's target, but only
                // when no page is pending, meaning pendingPage is -1 or lower. The first state
                // seen is only recorded.
                if (prev != null) {
                    val pp = prev.page
                    val cp = pagerState.page
                    if (cp != pp && vp.pendingPage <= -1) {
                        val target = when (cp) {
                            0 -> HomeTab.Home
                            1 -> HomeTab.Explore
                            2 -> HomeTab.Account
                            else -> HomeTab.Explore
                        }
                        self.target.selectTab(target, false)
                    }
                }
                val prevScr = prev?.isScrolling == true
                val currScr = pagerState.isScrolling
                // When scrolling starts, history restarts from this state, and the final add
                // records it a second time. When scrolling stops, history empties and pendingPage
                // resets to -1.
                if (!prevScr && currScr) {
                    history.clear()
                    history.add(pagerState)
                }
                if (prevScr && !currScr) {
                    history.clear()
                    vp.pendingPage = -1
                }
                history.add(pagerState)
                return Unit
            }
            else -> {
                val tab = p1 as HomeTab
                owner.selectTab(tab, true)
                return Unit
            }
        }
    }
}
