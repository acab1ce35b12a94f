package app.artist2

import app.image.IconRes
import image.ImageViewState
import app.feed.render.DefaultViewEventHandler
import app.feed.render.ViewId
import app.feed.render.RenderState
import app.feed.render.ViewEventHandler
import app.follow.FollowIndicatorViewState
import app.ui.compose.ButtonSpec
import app.ui.compose.TextStyle
import shape.SingleShape
import app.fontsize.FixedText
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState

/**
 * Render state for an artist preview card. The nullable fields leave their part out: no shadow, no
 * shape, no follow button, no indicator.
 */
data class ArtistPreviewViewState(
  val name: TextDescriber,
  val profileImage: ProfileImageViewState,
  val profileShadowImage: IconRes?,
  val backgroundImages: List<ImageViewState>,
  val containerShapeSpec: SingleShape?,
  val followButton: ButtonSpec?,
  val eventHandler: ViewEventHandler,
  val followIndicator: FollowIndicatorViewState?,
) : RenderState {
  companion object {
    /**
     * Placeholder state with fixed text, default images and no follow controls or indicator.
     */
    val Preset = ArtistPreviewViewState(
      name = FixedText(
        text = "Preset",
        style = TextStyle.Body,
      ),
      profileImage = ProfileImageViewState.DEFAULT,
      profileShadowImage = null,
      backgroundImages = listOf(ImageViewState.EMPTY),
      containerShapeSpec = SingleShape.SHAPE_SERIALIZER.value,
      followButton = null,
      eventHandler = DefaultViewEventHandler,
      followIndicator = null,
    )
  }

  /**
   * A preview never triggers a side effect.
   */
  override val sideEffect: ViewId?
    get() = null
}
