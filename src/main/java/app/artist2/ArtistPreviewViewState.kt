/*
 * Immutable render state for an artist preview card, pairing display data with the handler that
 * receives its view events; the Preset companion value supplies a full default instance.
 */
package app.artist2

import app.image.IconRes
import image.ImageViewState
import app.feed.render.NoOpAction
import app.feed.render.ViewId
import app.feed.render.RenderableState as RenderState
import app.feed.render.Action as ViewEventHandler
import app.follow.FollowIndicatorViewState
import app.ui.compose.ButtonRow as ButtonSpec
import app.feed.render.ViewState
import typography.TextStyle
import shape.SingleShape
import app.fontsize.Fixed as FixedText
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState

data class ArtistPreviewViewState(
  val name: TextDescriber,
  val profileImage: ProfileImageViewState,
  val profileShadowImage: IconRes?,
  val backgroundImages: List<ImageViewState>,
  val containerShapeSpec: SingleShape?,
  val followButton: ButtonSpec?,
  val eventHandler: ViewEventHandler,
  val followIndicator: FollowIndicatorViewState?,
) : RenderState, ViewState {
  companion object {
    /**
     * Default instance with a fixed "Preset" body-style name, the default profile image, a single
     * empty background image, the serializer's shape value, no follow button or indicator, and a
     * handler that does nothing.
     */
    val Preset = ArtistPreviewViewState(
      name = FixedText(
        string = "Preset",
        style = TextStyle.Body,
        fontWeight = null, ignoreLargeSystemFontScaling = false, colorToken = null, textAlign = null, maxLines = null, marqueeSpacing = null, animateMarquee = true,
      ),
      profileImage = ProfileImageViewState.DEFAULT,
      profileShadowImage = null,
      backgroundImages = listOf(ImageViewState.EMPTY),
      containerShapeSpec = SingleShape.SHAPE_SERIALIZER.value as SingleShape,
      followButton = null,
      eventHandler = NoOpAction.instance,
      followIndicator = null,
    )
  }

  /**
   * Always null, and viewId() below returns this same null, so the preview carries no view id.
   */
  override val viewId: ViewId?
    get() = null

  override fun viewId(): ViewId? = viewId
}
