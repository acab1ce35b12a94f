package app.ui.compose2

import androidx.compose.ui.Modifier
import factory.LazyFactory
import selection.ContentState
import selection.Selection

internal class ConditionalContent(
    private val selection: Selection?,
    private val contentState: ContentState,
    private val kind: Int,
) : (Modifier) -> Modifier {
    /**
     * The selection must be non-null when this runs, or !! throws a NullPointerException; both
     * kinds make the same call.
     */
    override fun invoke(p1: Modifier): Modifier =
        when (kind) {
            0 -> LazyFactory.decorate(p1, 2, selection!!.value, contentState)
            else -> LazyFactory.decorate(p1, 2, selection!!.value, contentState)
        }
}
