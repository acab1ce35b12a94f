package app.search

import app.bucket.viewmodel.ScopedViewModel
import app.flow8.ArtistRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The explore tab's search bar: whether it is [expanded] (search open) and the [query] typed in it;
 * closed and empty at the start. [contentRepository] is what is searched.
 */
class SearchBarViewModel(val contentRepository: ArtistRepository) : ScopedViewModel() {
    val expanded = MutableStateFlow(false)
    val query = MutableStateFlow("")
}
