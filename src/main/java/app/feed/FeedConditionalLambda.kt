/*
 * Wraps the incoming modifier with debugBorderBackground using the captured style; every kind
 * takes the same path, and a null style throws at the !! assertion.
 */
package app.feed

import androidx.compose.ui.Modifier
import app.feed.render.debugBorderBackground
import app.style.StyleSpec

class FeedConditionalLambda(val style: StyleSpec?, val kind: Int) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        when (kind) {
            0 -> return modifier.debugBorderBackground(style!!)
            1 -> return modifier.debugBorderBackground(style!!)
            else -> return modifier.debugBorderBackground(style!!)
        }
    }
}
