package app.feature

import app.content.id.FolderId
import app.events.EventBus
import app.provider.LazyProvider
import app.rewardad.video.CacheStore
import app.wallpaper6.TokenStore
import kotlinx.coroutines.flow.Flow

/**
 * The folder screen's repository the DI builds (SingleDefinitionFactory 2) from FeatureSource and its
 * stores; the view-model factory hands it to FolderViewModel as its folder flow, and StatsRepository
 * holds it for the stats flow.
 */
class BackoffTimer(
    val featureSource: FeatureSource,
    val lazyProvider: LazyProvider,
    val tokenStore: TokenStore,
    val cacheStore: CacheStore,
    val eventBus: EventBus,
) {
    /** The folder's content as it changes: the feature source's flow for [folderId]. */
    fun observe(folderId: FolderId): Flow<*> = featureSource.flowFor(folderId)
}
