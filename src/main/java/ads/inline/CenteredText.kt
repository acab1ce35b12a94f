package ads.inline

import app.fontsize.TextDescriber

/**
 * A text set centred in its box, kept [horizontalPadding] dp from either side, in at most
 * [maxLines] lines (null: no limit); toolbar titles are built from it. It describes itself as its
 * text.
 */
data class CenteredText(
    val text: String,
    val horizontalPadding: Int,
    val maxLines: Int?,
) : TextDescriber() {
    override fun describe(): String = text
}

/** A centred title text; with no padding given it runs to the sides of its box. */
fun createCenteredText(text: String, horizontalPadding: Int = 0, maxLines: Int? = null): TextDescriber =
    CenteredText(text, horizontalPadding, maxLines)
