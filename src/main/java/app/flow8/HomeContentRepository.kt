package app.flow8

import app.content.id.WallpaperRemixParallax
import app.flow9.DataSourceHolder
import app.follow.findById
import app.license2.LicenseRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The home's For You sections' content, as it changes: the suggested section holds the served
 * remixes of the artists the user follows, the liked section the user's favourite remixes
 * ([DataSourceHolder]), the purchased section the served remixes the store's purchases own (the
 * licence repository's purchased products). The suggested and liked sections fall back on the
 * whole served feed, which the home state builder lists as suggestions.
 */
class HomeContentRepository(repository: ArtistRepository, favorites: DataSourceHolder, licenses: LicenseRepositoryImpl) {
    val content: Flow<HomePagedContentResult> = combine(
        repository.remixFeedSource.updates,
        repository.followRepository.state,
        favorites.flow,
        licenses.purchasedProducts,
    ) { feed, follows, liked, owned ->
        val served = feed?.remixes.orEmpty()
        @Suppress("UNCHECKED_CAST")
        HomePagedContentResult(
            HomeContentResult(served.filter { follows?.findById(it.artistId)?.isFollowing == true }, null, null, served, null),
            HomeContentResult(liked as List<WallpaperRemixParallax>?, null, null, served, null),
            HomeContentResult(served.filter { it.id in owned }, null, null, null, null),
        )
    }
}
