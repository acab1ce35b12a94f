package app.search

/**
 * An event the search field hands to its [SearchEventHandler].
 */
interface SearchEvent

/** A suggestion was picked: its query replaces the typed text. */
data class QueryChange(val query: String) : SearchEvent

/** The keyboard's search action submitted the current text. */
data class QuerySubmit(val query: String) : SearchEvent

/**
 * Receives the search field's events.
 */
fun interface SearchEventHandler {
    operator fun invoke(event: SearchEvent)
}
