/*
 * Checks that building a collection preview view state with an id that lacks the preview marker
 * throws an argument error.
 */
package app.collection.viewstate

import androidx.compose.ui.unit.Dp
import app.feed.render.ViewId
import org.junit.Test

class CollectionPreviewViewStateTest {
    private val spec = CollectionPreviewViewSpec(Dp(100f), Dp(160f), null, null)

    private fun preview(id: String) = CollectionPreviewViewState(spec, ViewId(id), arrayListOf(), "Autumn", null, null)

    @Test(expected = IllegalArgumentException::class)
    fun refusesAnIdWithoutThePreviewMarker() {
        preview("abc2")
    }
}
