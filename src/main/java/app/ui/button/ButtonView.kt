package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ColumnItems
import app.ui.compose.TextItem

/** A button state as a plain button: labelled with its menu item's texts, a click running its own action. */
@Composable
fun renderButton(button: ButtonViewState, modifier: Modifier = Modifier) {
    val texts = (button.menuItem as? ColumnItems)?.content.orEmpty().filterIsInstance<TextItem>()
    Button({ button.eventHandler?.invoke() }, modifier) { Text(texts.joinToString(" ") { it.text.describe() }) }
}
