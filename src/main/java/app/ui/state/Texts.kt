package app.ui.state

/** Joins the given parts into a builder, in order, for a caller to append more (an outlined string concatenation). */
object Texts {
    @JvmStatic
    fun concat(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }
}
