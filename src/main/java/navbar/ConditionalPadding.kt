package navbar

import androidx.compose.foundation.layout.c_2
import app.content.ViewContent
import app.feed.FeedConditionalLambda
import functions.Function1
import modifiers.ModifierExtensions
import ui.Modifier

class ConditionalPadding(
    val padding: Float,
    val condition: ViewContent?
): Function1<Modifier, Any> {
    /**
     * Padding is applied first; the conditional step runs on the padded modifier and only when a
     * condition is present.
     */
    override fun invoke(modifier: Modifier): Any {
        val modifier = c_2.h(modifier, padding)
        return ModifierExtensions.conditional(modifier, condition != null, FeedConditionalLambda(condition, 2))
    }
}
