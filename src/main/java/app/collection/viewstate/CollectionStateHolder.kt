package app.collection.viewstate

import app.flow8.SingleContinuation
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The collection screen's content: the view model's collection as the repository holds it, kept in the
 * view model's scope from creation on (null until the repository holds it).
 */
class CollectionStateHolder(viewModel: CollectionViewModel) {
    @JvmField
    val state: StateFlow<SingleContinuation?> = viewModel.navigator.artistDetailFlow(viewModel.collectionId)
        .map { collection -> SingleContinuation(collection) }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)
}
