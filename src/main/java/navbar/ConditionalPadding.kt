/*
 * A function object that sets a modifier's height to padding in dp, then adds a further step built
 * from condition only when condition is non-null.
 */
package navbar

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.feed.FeedConditionalLambda
import app.style.StyleSpec
import app.ui.modifier.thenIf

class ConditionalPadding(
    val padding: Float,
    val condition: StyleSpec?
): (Modifier) -> Any {
    override fun invoke(modifier: Modifier): Any {
        val modifier = modifier.height(Dp(padding))
        return modifier.thenIf(condition != null, FeedConditionalLambda(condition, 2))
    }
}
