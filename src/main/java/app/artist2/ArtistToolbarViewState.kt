/*
 * Immutable render state for the artist toolbar, combining the artist's name and profile image
 * with toolbar, container color and collapse state; the message bar and social links are nullable.
 */
package app.artist2

import app.collapsingtoolbar.CollapsingToolbarStateWrapper
import app.feed.render.RenderableState as RenderState
import app.feed.render.ViewId
import app.fontsize.TextDescriber
import messagebar.MessageBarViewState
import app.profile.ProfileImageViewState
import app.social.SocialLinksState as SocialLinks
import app.theme.CustomColor
import app.compose.ToolbarViewState as ToolbarState

internal data class ArtistToolbarViewState(
  val messageBar: MessageBarViewState?,
  val toolbarViewState: ToolbarState,
  val containerColorOverride: CustomColor,
  val name: TextDescriber,
  val profileImage: ProfileImageViewState,
  val socialLinks: SocialLinks?,
  val collapsingToolbarStateWrapper: CollapsingToolbarStateWrapper,
) : RenderState {
  /**
   * Always null, so the toolbar state carries no view id.
   */
  override val viewId: ViewId?
    get() = null
}
