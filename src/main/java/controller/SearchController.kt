package controller

/**
 * Holds the search screen's query state; [reset] returns it to the empty search.
 */
interface SearchController {
    fun reset()
}
