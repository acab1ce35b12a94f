package app.ui.state

/** Joins string parts into one string, as in "id~a" + "::" + "x". */
object CollectionsRequest {
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("") { it.toString() }
}
