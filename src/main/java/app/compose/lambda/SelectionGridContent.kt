/*
 * Fills a lazy grid with one cell per entry of items, in list order. An empty list adds no cells.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import app.render.Render

class SelectionGridContent(
    val itemWidth: Dp,
    val itemHeight: Dp,
    val theme: Render,
    val items: List<SelectionViewState>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each cell wraps a variant-0 SelectionGridItem, sized by itemWidth and itemHeight, in a
        // composableLambdaInstance with the same fixed key and tracking enabled.
        items.forEach { item: SelectionViewState ->
            scope.item(
                content = composableLambdaInstance(
                    950107817,
                    true,
                    SelectionGridItem(theme, item, itemWidth, itemHeight)
                )
            )
        }
    }
}
