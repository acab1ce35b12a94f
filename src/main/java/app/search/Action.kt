package app.search

import app.model.ArtistItem
import app.model.TagFilter
import app.model.ThemeColor
import kotlin.coroutines.Continuation

/**
 * The search results' step from the repository's filter state to the filters bar's items
 * (`Action(viewModel, null)`, a suspend lambda in compiled form): the state's groups are the picked
 * items and the `(item, picked)` pairs of the offered ones; the picked colours, tags and artists are
 * kept, in that order of the groups.
 */
class Action(
  private val owner: SearchResultsViewModel,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
  override suspend fun invoke(state: Any?): Any? =
    (state as List<*>).flatMap { group ->
      (group as List<*>).mapNotNull { if (it is Pair<*, *>) it.first.takeIf { _ -> it.second == true } else it }
    }.filter { it is ThemeColor || it is TagFilter || it is ArtistItem }
}
