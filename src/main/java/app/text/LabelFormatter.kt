package app.text

/** Writes a label for display, its first letter upper case (the debug menu's image bucket label). */
object LabelFormatter {
    @JvmStatic
    fun format(label: String): String = label.replaceFirstChar { it.titlecase() }
}
