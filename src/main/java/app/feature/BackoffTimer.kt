package app.feature

import app.events.EventBus
import app.provider.LazyProvider
import app.rewardad.video.CacheStore
import app.wallpaper6.TokenStore

/**
 * The feature timer the DI builds (SingleDefinitionFactory 2) from FeatureSource and its stores;
 * StatsRepository holds it for the stats flow. No built caller reads a member of it yet; the parts
 * that do add them here.
 */
class BackoffTimer(
    val featureSource: FeatureSource,
    val lazyProvider: LazyProvider,
    val tokenStore: TokenStore,
    val cacheStore: CacheStore,
    val eventBus: EventBus,
)
