/*
 * Pairs an optional last toolbar state with an optional emit adapter; either may be null.
 */
package app.collapsingtoolbar

import action.search.loader.EmitAdapter

internal data class CollapsingToolbarStateWrapper(
    val lastCollapsingToolbarState: CollapsingToolbarPersistableState?,
    val lastCollapsingToolbarStateUpdateSink: EmitAdapter?,
)
