package app.feed.render

/** The text in double quotes, as messages show a name or key: `"-cp"`. */
fun String.quote(): String = "\"" + this + "\""

/** [value] quoted, in the call form the deep-link parser uses. */
@JvmName("quoteValue")
fun quote(value: String): String = value.quote()

/**
 * A value for a log line: its text in double quotes, or null unquoted when there is no value.
 */
fun describe(value: Any?): String = value?.toString()?.quote() ?: "null"

/**
 * An id as error messages show it: quoted, so an empty or blank id is still visible.
 */
fun formatId(id: String): String = id.quote()

/**
 * Draws one feed view: the render's [app.render.Render.viewRenderer] draws [view] in a box laid
 * out by [modifier], which places it by [alignment].
 */
@androidx.compose.runtime.Composable
fun renderView(
    render: app.render.Render,
    view: ViewNode,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center,
) {
    androidx.compose.foundation.layout.Box(modifier, contentAlignment = alignment) {
        render.viewRenderer.Render(render, view, androidx.compose.ui.Modifier)
    }
}
