/*
 * Builds repository-level objects for a definition kind, mostly through no-argument constructors.
 * Kinds 4, 19 and 26 reach into the Koin scope for their collaborators, so those types must be
 * resolvable from the scope that runs the definition. Kinds 27 and 28 each return a new
 * ManagerFlow, and 29 or any unlisted kind gives a LogWriter.
 */
package app.di3

import android.content.Context
import app.collections.CollectionsRepository
import app.collections.CollectionsSync
import app.device.CountryDetector
import app.download.DownloadCoordinator
import app.favorites.FavoritesRepository
import app.feedback.FeedbackRepository
import app.feedback.FeedbackSender
import app.flow.ManagerFlow
import app.flow8.ArtistRepository
import app.gallery.GalleryCache
import app.gallery.GalleryLoader
import app.gallery.GalleryRepository
import app.identity.PreferenceStore
import app.license2.SubscriptionCatalog
import app.live.LiveWallpaperPreview
import app.log.LogWriter
import app.onboarding.OnboardingRepository
import app.profile.ProfileRepository
import app.rating.RatingService
import app.remote.RemoteConfigLoader
import app.remote.RemoteConfigStore
import app.remote.RemoteDefaults
import app.remote.RemoteExperiments
import app.remote.RemoteFlags
import app.remote.RemoteMessages
import app.search.SearchHistory
import app.search.SearchRepository
import app.slideshow.SlideshowRepository
import app.slideshow.SlideshowScheduler
import app.tags.TagRepository
import app.upload.UploadService
import billing.MemoryProfileStore
import sizing.SizingContext
import sizing.ViewSpecs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class RepositoryDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> CollectionsRepository()
        1 -> LiveWallpaperPreview()
        2 -> SlideshowRepository()
        3 -> SlideshowScheduler()
        // Both lookups use no qualifier; Koin throws if PreferenceStore or CountryDetector has no
        // definition visible from this scope.
        4 -> ProfileRepository(scope.get(PreferenceStore::class, null), scope.get(CountryDetector::class, null))
        5 -> MemoryProfileStore()
        6 -> GalleryLoader()
        7 -> GalleryRepository()
        8 -> GalleryCache()
        9 -> OnboardingRepository()
        10 -> FeedbackRepository()
        11 -> TagRepository()
        12 -> FeedbackSender()
        13 -> RemoteConfigLoader()
        14 -> RemoteConfigStore()
        15 -> RemoteFlags()
        16 -> RemoteMessages()
        17 -> RemoteExperiments()
        18 -> RemoteDefaults()
        // The width is read once, when the repository is built: on a screen 1080 pixels wide the
        // SizingContext receives that single number 1080, and the ViewSpecs starts with no
        // entries.
        19 -> SearchRepository(ViewSpecs(emptyMap()), SizingContext(scope.get<Context>(Context::class, null).resources.displayMetrics.widthPixels))
        20 -> SearchHistory()
        21 -> DownloadCoordinator()
        22 -> RatingService()
        23 -> FavoritesRepository()
        24 -> CollectionsSync()
        25 -> UploadService()
        // The ArtistRepository is resolved at build time, so it must be registered before this
        // kind is first requested.
        26 -> SubscriptionCatalog(scope.get(ArtistRepository::class, null))
        27 -> ManagerFlow()
        28 -> ManagerFlow()
        else -> LogWriter()
    }
}
