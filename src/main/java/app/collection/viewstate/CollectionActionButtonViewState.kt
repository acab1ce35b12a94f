package app.collection.viewstate

import app.feed.render.RenderableState
import app.feed.render.ViewSpec
import app.ui.button.ButtonViewState

/**
 * The collection screen's action button ([UnavailableViewState], [LockedViewState.collectionActionButtonViewState]):
 * the button and its layout.
 */
abstract class CollectionActionButtonViewState : RenderableState {
    abstract val actionButtonViewState: ButtonViewState
    abstract val buttonViewSpec: ViewSpec
}
