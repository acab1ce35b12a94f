/*
 * Describes an unavailable collection as one button plus its spec. It fills the action-button
 * base, aliased CollectionScreenState, from both constructor values.
 */
package app.collection.viewstate

import app.collection.viewstate.CollectionActionButtonViewState as CollectionScreenState
import app.feed.render.ViewSpec
import app.ui.button.ButtonViewState

data class UnavailableViewState(
    val viewSpec: ViewSpec,
    val buttonViewState: ButtonViewState,
) : CollectionScreenState() {
  override val actionButtonViewState: ButtonViewState = buttonViewState
  override val buttonViewSpec: ViewSpec = viewSpec
}
