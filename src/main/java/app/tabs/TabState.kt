package app.tabs

import app.collapsingtoolbar.UpdateLastCollapsingToolbarStateEvent
import app.pager.LastReportedState
import kotlinx.coroutines.CoroutineScope

/**
 * The artist screen's last collapsing-toolbar state above its tabs, kept like the scroll and pager
 * states beside it: the toolbar reports toolbar events (mode 1).
 */
class TabState(scope: CoroutineScope) :
    LastReportedState<Any?>(scope, 1, { (it as UpdateLastCollapsingToolbarStateEvent).state })
