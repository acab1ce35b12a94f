package app.ui.state

/** Joins the given parts into one string, in order (the outlined form of a string concatenation). */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: String?): String = Texts.concat(*parts).toString()
}
