/*
 * Holds the whole screen state of a locked collection: toolbar sizing, an optional message bar,
 * the title, the artist's image and optional name, an action button, optional locked info and the
 * collapsing toolbar wrapper. It extends the toolbar base under the alias CollectionScreenState.
 */
package app.collection.viewstate

import app.collapsingtoolbar.CollapsingToolbarStateWrapper
import app.collection.viewstate.CollectionToolbarViewState as CollectionScreenState
import app.compose.ToolbarViewState
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState
import app.theme.CustomColor
import messagebar.MessageBarViewState

internal data class LockedViewState(
    val viewSpec: LockedToolbarViewSpec,
    val messageBarViewState: MessageBarViewState?,
    val toolbar: ToolbarViewState,
    val containerColorOverride: CustomColor,
    val title: TextDescriber,
    val artistProfileImage: ProfileImageViewState,
    val artistName: TextDescriber?,
    val collectionActionButtonViewState: CollectionActionButtonViewState,
    val adFreeCollectionLockedInfo: InfoMessage?,
    val collapsingToolbarStateWrapper: CollapsingToolbarStateWrapper,
    val isExpanded: Boolean,
) : CollectionScreenState() {
  /**
   * The base's two members return the constructor's wrapper and flag, and these references stay
   * fixed for the object's life.
   */
  override val toolbarViewState: CollapsingToolbarStateWrapper = collapsingToolbarStateWrapper
  override val expanded: Boolean = isExpanded
}
