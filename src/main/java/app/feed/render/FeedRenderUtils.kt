package app.feed.render

/** The text in double quotes, as messages show a name or key: `"-cp"`. */
fun String.quote(): String = "\"" + this + "\""
