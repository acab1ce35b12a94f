package app.ui.util

/** Fills a translated template's %s / %d placeholders, e.g. "Select %d artists" with 3. */
object Formatter {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
