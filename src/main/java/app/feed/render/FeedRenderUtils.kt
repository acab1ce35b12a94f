package app.feed.render

/** The text in double quotes, as messages show a name or key: `"-cp"`. */
fun String.quote(): String = "\"" + this + "\""

/**
 * A value for a log line: its text in double quotes, or null unquoted when there is no value.
 */
fun describe(value: Any?): String = value?.toString()?.quote() ?: "null"

/**
 * An id as error messages show it: quoted, so an empty or blank id is still visible.
 */
fun formatId(id: String): String = id.quote()
