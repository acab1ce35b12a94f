/*
 * Shows an image action inside a BoxWithConstraints as two stacked animated layers: an overlay for
 * the request, when one exists, and the image of a successful action. Two remembered states
 * survive recomposition: the latest action, and a visible flag that starts true only if a request
 * exists. The overlay shows while the flag is true and fades out over 300 ms. The image fades in
 * over 300 ms once the action is a DisplayAction, and its AnimatedActionContent clears the flag
 * when that transition settles, which starts the overlay's fade-out.
 */
package app.image

import action.resource.ImageHash as CollectionsRequest
import com.seiko.imageloader.model.ImageAction as Action
import com.seiko.imageloader.model.ImageAction.Success as DisplayAction
import com.seiko.imageloader.model.ImageAction.Failure as FailedAction
import app.playback.ComposeBridges
import app.playback.end
import app.playback.isSkipping
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import imagehash.ImageDecoder
import androidx.compose.ui.graphics.ColorFilter
import groups.rememberInGroup
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.layout.ContentScale
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.render.describe
import java.util.Objects

/**
 * The request is kept in a property named content, which invoke's Composer parameter shadows, so
 * invoke reads it as this.content.
 */
class AutoSizeActionContent(
    title: String,
    private val content: CollectionsRequest?,
    private val session: ImageSize,
    private val scope: ImageDecoder,
    private val state: Modifier,
    private val palette: ContentScale,
    private val theme: ColorFilter,
    private val animation: Alignment,
    private val item: String
) : Function4<BoxWithConstraintsScope, Action, Composer, Int, Unit> {

    override fun invoke(
        box: BoxWithConstraintsScope,
        action: Action,
        content: Composer,
        intValue: Int
    ) {
        // When bits 0x30 of intValue are clear, bit 32 is added if the action changed and bit 16
        // if not. Example: 128 with an unchanged action gives 144, which masked with 0x91 stays
        // 144, so the body is skipped when isSkipping is true. A changed action gives 160, which
        // masks to 128, so the body runs.
        val flags = if ((intValue and 0x30) == 0) {
            intValue or if (content.changed(action)) 32 else 16
        } else {
            intValue
        }
        if ((flags and 0x91) == 144 && content.isSkipping()) {
            content.skipToGroupEnd()
        } else {
            if (action is FailedAction) {
                val error = action.error
                describe(action.error)
                Objects.toString(error)
            }
            content.startReplaceableGroup(-468202412)
            var remembered = content.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            // The state is created once, and each later pass just writes the current action into
            // it below.
            if (remembered === empty) {
                remembered = mutableStateOf(action, policy)
                content.updateRememberedValue(remembered)
            }
            val currentAction = remembered as MutableValue<Action>
            var visibleRemembered = rememberInGroup(-468200222, content, false)
            val request = this.content
            if (visibleRemembered === empty) {
                // The flag is set only on first composition, so a request that first arrives later
                // finds the overlay hidden.
                visibleRemembered = mutableStateOf(request != null, policy)
                content.updateRememberedValue(visibleRemembered)
            }
            val visible = visibleRemembered as MutableValue<Boolean>
            content.end(false)
            currentAction.value = action
            content.startReplaceableGroup(-468192965)
            if (request != null) {
                val booleanValue = visible.value
                val exit = fadeOut(tween(300))
                ComposeBridges.animatedVisibility(
                    booleanValue,
                    null,
                    null,
                    exit,
                    null,
                    composableLambda(tracked = true, key =
                        -690920412,
                        block = AnimatedActionContent(request, session, scope, state, palette, theme, animation),
                        composer = content
                    ),
                    content,
                    199680,
                    22
                )
            }
            content.end(false)
            val shown = action is DisplayAction
            val enter = fadeIn(tween(300))
            ComposeBridges.animatedVisibility(
                shown,
                null,
                enter,
                null,
                null,
                composableLambda(tracked = true, key =
                    -1222286510,
                    block = AnimatedActionContent(action, item, state, animation, palette, theme, visible),
                    composer = content
                ),
                content,
                196992,
                26
            )
        }
    }
}
