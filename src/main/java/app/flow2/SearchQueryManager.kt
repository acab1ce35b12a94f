package app.flow2

import app.flow8.ArtistRepository
import app.model.SearchArtistMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Matches a search's query against the content the app holds ([repository]): the wallpapers (by
 * their title or their collection's) and the artists (by name). The folder store lists no folders.
 */
class SearchQueryManager(private val repository: ArtistRepository) {
    /** The content as it stands, again on each change of it. */
    fun content(): Flow<SearchQueryData> =
        combine(repository.remixFeedSource.updates, repository.artistStore.artists) { feed, artists ->
            val remixes = feed?.remixes.orEmpty()
            SearchQueryData(remixes, remixes.map { listOf(it.label, it.collectionLabel) }, artists,
                artists.map { SearchArtistMetadata(it.id, arrayListOf(it.name)) }, emptyList(), emptyList())
        }

    /** The items of [data] a name of which matches [keyword]'s query, by [strategies]' modes in their order. */
    suspend fun searchCandidates(keyword: ConfigValueSource, data: SearchQueryData, strategies: SearchMatchStrategies): List<Any?> {
        val items = data.allWallpaperItems + data.allArtists
        val names = data.allSearchRemixMetadata.map { it as List<*> } +
            data.allSearchArtistMetadata.map { (it as SearchArtistMetadata).artistNames }
        val query = keyword.query.trim()
        return strategies.strategies.flatMap { mode ->
            items.filterIndexed { i, _ -> names[i].any { matches(mode as MatchMode, it as String, query) } }
        }.distinct()
    }

    /** The near matches, when no item matches the query itself: [searchCandidates] by the alternate [strategies]. */
    suspend fun searchAlternates(keyword: ConfigValueSource, data: SearchQueryData, strategies: SearchMatchStrategies): List<Any?> =
        searchCandidates(keyword, data, strategies)

    /**
     * Primary: a word of [name] starts with [query]; secondary: [name] holds it; fuzzy: a word of
     * [name] is [query] with at most one letter added, dropped or changed.
     */
    private fun matches(mode: MatchMode, name: String, query: String): Boolean = when (mode) {
        PrimaryMatchMode.instance -> name.split(' ').any { it.startsWith(query, true) }
        SecondaryMatchMode.instance -> name.contains(query, true)
        is FuzzyMatchFilter -> name.split(' ').any { withinOneEdit(it.lowercase(), query.lowercase()) }
        else -> false
    }

    private fun withinOneEdit(word: String, query: String): Boolean {
        if (word.length < query.length) return withinOneEdit(query, word)
        if (word.length - query.length > 1) return false
        val start = word.indices.firstOrNull { it >= query.length || word[it] != query[it] } ?: return true
        return word.substring(start + 1) == query.substring(if (word.length == query.length) start + 1 else start)
    }

    companion object {
        /** The items matching [keyword]'s query (none for a blank one), or its near matches when none does. */
        @JvmStatic
        suspend fun searchAll(manager: SearchQueryManager, keyword: ConfigValueSource, data: SearchQueryData): List<Any?> {
            if (keyword.query.isBlank()) return emptyList()
            return manager.searchCandidates(keyword, data, FilterRegistry.defaultFilters)
                .ifEmpty { manager.searchAlternates(keyword, data, FilterRegistry.extraFilters) }
        }
    }
}
