package app.collection.viewstate

import app.artist.ScreenRegistry
import app.billing.sku.EntitlementSkus
import app.collection.CollectionState
import app.wallpaper.download.WallpaperDownloadScheduler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The collection screen's view model: holds the screen's collection state and runs its steps
 * ([loadViewState]) on the view model's scope; [downloadScheduler] saves its wallpapers.
 */
class CollectionRepository(
    val stateFlow: StateFlow<CollectionState?>,
    val loaderModel: EntitlementSkus,
    @JvmField val screenRegistry: ScreenRegistry,
    @JvmField val downloadScheduler: WallpaperDownloadScheduler,
) : ViewModel() {
    // The lifecycle library's scope for this view model, cancelled when it is cleared.
    val scope: CoroutineScope
        get() = viewModelScope
}
