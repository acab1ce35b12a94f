package suggestion

/**
 * A suggestion offered under the search field; picking it searches for its [query].
 */
interface SearchSuggestion {
    fun query(): String
}
