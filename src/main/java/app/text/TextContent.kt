package app.text

import app.fontsize.TextDescriber
import app.text.align.TextAlignment
import app.text.style.TextStyle
import app.theme.ColorToken

/**
 * A text and how it is set: its [style], an optional [color] (null: the style's own), whether it is
 * underlined, the most and fewest lines it takes (null: no limit), its [alignment] (null: the
 * layout's), its line height (null: the style's) and whether it wraps at soft breaks. It describes
 * itself as its text, so it can stand where a TextDescriber is shown.
 */
data class TextContent(
    val text: String?,
    val style: TextStyle,
    val color: ColorToken?,
    val underline: Boolean,
    val maxLines: Int?,
    val alignment: TextAlignment?,
    val minLines: Int?,
    val lineHeight: Float?,
    val softWrap: Boolean,
) : TextDescriber(), TextSpec {
    override fun describe(): String = text ?: ""
}
