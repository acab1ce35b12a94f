/*
 * Bundles the top bar spec, tab state and an optional pager-state sink into one view spec.
 */
package app.home.onboarding

import action.search.loader.EmitAdapter
import app.tabs.TabsState

data class Data(
    val topBar: HomeScreenSpec,
    val tabs: TabsState,
    val lastPagerStateUpdateSink: EmitAdapter?
) : AbstractViewSpec()
