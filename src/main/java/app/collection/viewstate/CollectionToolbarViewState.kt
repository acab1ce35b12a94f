package app.collection.viewstate

import app.collapsingtoolbar.CollapsingToolbarStateWrapper
import app.feed.render.RenderableState

/**
 * The collection screen's toolbar state ([LockedViewState]): the collapsing toolbar's saved state and
 * whether it shows expanded. The Java [CollectionScreenState] is this base as R8 merged it with the
 * action button's ([CollectionActionButtonViewState]) and the tabs' ([app.tabs.TabsSpec]).
 */
internal abstract class CollectionToolbarViewState : RenderableState {
    abstract val toolbarViewState: CollapsingToolbarStateWrapper
    abstract val expanded: Boolean
}
