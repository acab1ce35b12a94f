package app.flow8

import app.collection.CollectionState
import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax
import app.flow9.DataSourceHolder
import app.follow.findById
import app.license2.LicenseRepositoryImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The home's For You sections' content, as it changes: the suggested section holds the served
 * remixes of the artists the user follows, the liked section the user's favourite remixes
 * ([DataSourceHolder]), the purchased section the served remixes and the collections the store's
 * purchases own (the licence repository's purchased products). The suggested and liked sections
 * fall back on the whole served feed, which the home state builder lists as suggestions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeContentRepository(repository: ArtistRepository, favorites: DataSourceHolder, licenses: LicenseRepositoryImpl) {
    /** The owned collections, as the artist store holds them (one it doesn't hold is left out). */
    private val purchasedCollections: Flow<List<CollectionState>> = licenses.purchasedProducts.flatMapLatest { owned ->
        val ids = owned.filterIsInstance<CollectionId>()
        if (ids.isEmpty()) flowOf(emptyList()) else combine(ids.map { repository.artistDetailFlow(it) }) { it.filterNotNull() }
    }

    val content: Flow<HomePagedContentResult> = combine(
        repository.remixFeedSource.updates,
        repository.followRepository.state,
        favorites.flow,
        licenses.purchasedProducts,
        purchasedCollections,
    ) { feed, follows, liked, owned, collections ->
        val served = feed?.remixes.orEmpty()
        @Suppress("UNCHECKED_CAST")
        HomePagedContentResult(
            HomeContentResult(served.filter { follows?.findById(it.artistId)?.isFollowing == true }, null, null, served, null),
            HomeContentResult(liked as List<WallpaperRemixParallax>?, null, null, served, null),
            HomeContentResult(served.filter { it.id in owned }, collections, null, null, null),
        )
    }
}
