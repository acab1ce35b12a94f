package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fontsize.TextDescriber
import app.text.TextContent

/**
 * A settings row's text: what [text] describes, in [color] (unspecified: the content colour), cut at
 * the text's own line limit when it has one.
 */
@Composable
fun SettingText(text: TextDescriber, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text.describe(), modifier, color, maxLines = (text as? TextContent)?.maxLines ?: Int.MAX_VALUE)
}

/** A footer's lines, one under another: each text line of [items] as a settings text. */
@Composable
fun renderFooterLines(items: List<*>) {
    for (item in items) {
        if (item is TextDescriber) SettingText(item)
    }
}
