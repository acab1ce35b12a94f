/*
 * Renders one animated-visibility block in one of two modes, fixed by the constructor used. The
 * overlay constructor passes its request, ImageSize, ImageDecoder and layout settings to
 * OverlayContent. The action constructor turns a successful image action into a Painter, draws it
 * through ComposeBridges.image, and sets the shared Boolean state to false once the visibility
 * transition has settled. AutoSizeActionContent uses that state as the overlay's visibility, so
 * the overlay fades out after the image has appeared.
 */
package app.image

import action.resource.ImageHash as CollectionsRequest
import com.seiko.imageloader.model.ImageAction as Action
import com.seiko.imageloader.model.ImageResult.OfBitmap as BitmapAction
import com.seiko.imageloader.model.ImageAction.Success as DisplayAction
import com.seiko.imageloader.model.ImageResult.OfImage as DrawableAction
import com.seiko.imageloader.model.ImageResult.OfPainter as PainterAction
import android.graphics.drawable.ColorDrawable
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as MutableValue
import imagehash.ImageDecoder
import errors.ConfigSwitchException
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color as colorOf
import app.playback.ComposeBridges
import app.playback.end
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import overlay.OverlayContent
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.DrawablePainter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of an animated-visibility block: kind 0 shows the request overlay,
 * kind 1 shows the image of a displayable action.
 */
class AnimatedActionContent : Function3<VisibilityScope, Composer, Int, Unit> {

    /**
     * This is 0 from the overlay constructor and 1 from the action constructor. The casts in
     * invoke only hold when it matches the constructor that filled the untyped fields.
     */
    private val kind: Int
    /**
     * For kind 0 these three fields hold the request, the ImageSize and the ImageDecoder. For kind
     * 1 they hold the Action, the title String and the MutableValue<Boolean> that invoke clears.
     */
    private val action: Any?
    private val title: Any?
    private val item: Any?
    private val state: Modifier
    private val palette: ContentScale
    private val theme: ColorFilter
    private val animation: Alignment

    constructor(
        request: CollectionsRequest,
        size: ImageSize,
        decoder: ImageDecoder,
        state: Modifier,
        palette: ContentScale,
        theme: ColorFilter,
        animation: Alignment
    ) {
        kind = 0
        action = request
        title = size
        item = decoder
        this.state = state
        this.palette = palette
        this.theme = theme
        this.animation = animation
    }

    constructor(
        action: Action,
        title: String,
        state: Modifier,
        animation: Alignment,
        palette: ContentScale,
        theme: ColorFilter,
        item: MutableValue<Boolean>
    ) {
        kind = 1
        this.action = action
        this.title = title
        this.state = state
        this.animation = animation
        this.palette = palette
        this.theme = theme
        this.item = item
    }

    override fun invoke(scope: VisibilityScope, content: Composer, unused: Int) {
        when (kind) {
            0 -> {
                OverlayContent(
                    action as CollectionsRequest,
                    title as ImageSize,
                    item as ImageDecoder,
                    state,
                    palette,
                    theme,
                    animation,
                    content,
                    24960
                )
            }
            else -> {
                // An action that is not a DisplayAction draws nothing and leaves the shared flag
                // unchanged, so the overlay stays shown.
                val e2 = action as Action
                if (e2 is DisplayAction) {
                    content.startReplaceGroup(-1326571510)
                    val empty = Composer.Empty
                    val imageBitmap: Painter
                    if (e2 is PainterAction) {
                        content.startReplaceGroup(694636533)
                        content.startReplaceGroup(-1085971027)
                        // Each branch caches its Painter. rememberedValue is Composer.Empty on
                        // first composition, and changed(e2) is true when the action differs from
                        // the last call, so a painter is built only in those cases. Recomposing
                        // with the same result reuses the stored one.
                        val changed = content.changed(e2)
                        var value = content.rememberedValue()
                        if (changed || value === empty) {
                            value = e2.painter
                            content.updateRememberedValue(value)
                        }
                        imageBitmap = value as Painter
                        content.end(false)
                        content.end(false)
                    } else if (e2 is BitmapAction) {
                        content.startReplaceGroup(694728014)
                        content.startReplaceGroup(-1085968076)
                        val changed2 = content.changed(e2) or content.changed(1)
                        var value2 = content.rememberedValue()
                        if (changed2 || value2 === empty) {
                            // Bitmap results become a BitmapPainter over the converted ImageBitmap
                            // with low filter quality.
                            value2 = BitmapPainter(e2.bitmap.asImageBitmap(), filterQuality = FilterQuality.Low)
                            content.updateRememberedValue(value2)
                        }
                        imageBitmap = value2 as Painter
                        content.end(false)
                        content.end(false)
                    } else {
                        // A success that is none of painter, bitmap or image throws. It first
                        // opens and closes its own group so the composer's groups stay balanced.
                        if (e2 !is DrawableAction) {
                            content.startReplaceGroup(-1085972403)
                            content.end(false)
                            throw ConfigSwitchException(0)
                        }
                        content.startReplaceGroup(694855083)
                        content.startReplaceGroup(-1085963977)
                        val changed3 = content.changed(e2)
                        var value3 = content.rememberedValue()
                        if (changed3 || value3 === empty) {
                            val iconDrawable = e2.image.drawable
                            // A ColorDrawable becomes a ColorPainter of its color. Other drawables
                            // are mutated first so this painter's changes do not reach drawables
                            // sharing their state.
                            value3 = if (iconDrawable is ColorDrawable) {
                                ColorPainter(colorOf(iconDrawable.color))
                            } else {
                                DrawablePainter(iconDrawable.mutate())
                            }
                            content.updateRememberedValue(value3)
                        }
                        imageBitmap = value3 as Painter
                        content.end(false)
                        content.end(false)
                    }
                    // This opens and closes an empty group, and the second end then closes the
                    // outer group opened at the DisplayAction check.
                    content.startReplaceGroup(-1085960592)
                    content.end(false)
                    content.end(false)
                    // Draws with the title string and the stored modifier, alignment, content
                    // scale and color filter.
                    ComposeBridges.image(
                        imageBitmap,
                        title as String,
                        state,
                        animation,
                        palette,
                        0.0f,
                        theme,
                        content,
                        384,
                        32
                    )
                    // hide once the visibility transition has settled
                    if (scope.transition.currentState == scope.transition.targetState) {
                        (item as MutableValue<Boolean>).value = false
                    }
                }
            }
        }
    }
}
