package wallpaper.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image.IconRes
import app.render.Render
import app.render3.RenderHelpers
import app.feed.render.FeedRenderUtilsKt
import app.ui.modifier.LazyFactory
import app.ui.shape.ComposableContent
import app.ui.shape.pxToDp

/**
 * Content lambda for an AnimatedVisibility scope; it renders the image for theme and modifier
 * inside a clipped, decorated container built on each invocation.
 */
class AnimatedWallpaperContent(
    val theme: Render,
    val modifier: IconRes,
    val elevation: Float,
    val duration: Long,
    val content: ComposableContent
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val popupRenderer = Modifier
        val infiniteContentProvider = pxToDp.Default
        // The clip wraps the bare Modifier first, so elevation, duration and content are applied
        // on top of an already clipped shape.
        val lazyFactory = LazyFactory.decorate(
            FeedRenderUtilsKt.clipToShape(popupRenderer, infiniteContentProvider),
            elevation,
            duration,
            content
        )
        // The Composer from the caller must be passed through so the image joins the current
        // composition.
        RenderHelpers.renderImage(theme, modifier, lazyFactory, null, null, null, null, false, null, p2, 0, 0b0111111000)
    }
}
