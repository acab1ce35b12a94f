/*
 * A Compose content lambda, shaped as a Function3, that draws the icon with state through
 * RenderHelpers.renderImageResource. With kind 0 it expects a RowScope receiver and can skip
 * drawing. Every other kind expects an AnimatedVisibilityScope and always draws with
 * ContentScale.Fit. The third argument is the changed bitmask.
 */
package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.animation.AnimatedVisibilityScope
import app.image.IconRes
import app.render.Render
import app.helpers.RenderHelpers
import androidx.compose.runtime.Composer

class IconStateFunction(
    private val icon: Render,
    private val state: IconRes,
    private val kind: Int,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any, arg2: Any): Any {
        when (kind) {
            0 -> {
                val arg0 = arg0 as RowScope
                val arg1 = arg1 as Composer
                val arg2 = (arg2 as Number).toInt()
                // Skips only when the masked bits are exactly 0x10 and the composer reports
                // skipping. For example, changed 0x10 with skipping true ends the group without
                // drawing, while 0x11 always draws.
                if (arg2 and 0x11 == 0x10 && arg1.skipping) {
                    arg1.skipToGroupEnd()
                } else {
                    RenderHelpers.renderImageResource(
                        res = icon,
                        state = state,
                        composer = arg1,
                        changed = 0,
                        changed1 = 0x1FC
                    )
                }
                return Unit
            }
        }
        // Every kind other than 0 reaches this path.
        val arg12 = arg0 as AnimatedVisibilityScope
        val arg13 = arg1 as Composer
        val arg14 = (arg2 as Number).toInt()
        val alignment = ContentScale.Fit
        // This path has no skip check, so it draws on each call.
        RenderHelpers.renderImageResource(
            res = icon,
            state = state,
            contentScale = alignment,
            composer = arg13,
            changed = 0x6000,
            changed1 = 0x1EC
        )
        return Unit
    }
}
