package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.renderContentImage
import app.render.Render
import app.ui.compose.ColumnItems
import app.ui.compose.ImageItem
import app.ui.compose.TextItem

/**
 * A button state as a plain button: its menu item's image items (leading, where the button builder puts
 * them) drawn by [render], then its texts; a click running its own action.
 */
@Composable
fun renderButton(render: Render, button: ButtonViewState, modifier: Modifier = Modifier) {
    val items = (button.menuItem as? ColumnItems)?.content.orEmpty()
    Button({ button.eventHandler?.invoke() }, modifier) {
        items.filterIsInstance<ImageItem>().forEach { renderContentImage(render, it.state, Modifier) }
        Text(items.filterIsInstance<TextItem>().joinToString(" ") { it.text.describe() })
    }
}
