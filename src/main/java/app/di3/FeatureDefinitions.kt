/*
 * Constructs the feature-level object for a definition kind by switching on the kind set at
 * construction. Nearly every branch calls a no-argument constructor, while kind 20 first pulls its
 * three dependencies out of the Koin scope. Every call returns a new object, and kind 29, any
 * larger kind and any negative kind build a FeedLayout.
 */
package app.di3

import app.archive.ArchiveManager
import app.badge.BadgeManager
import app.banner.BannerLoader
import app.calendar.CalendarSync
import app.color.ColorExtractor
import app.export.ExportService
import app.feed.render.FeedLayout
import app.filter.FilterRepository
import app.filter.FilterStore
import app.flow.ManagerFlow
import app.library.LibraryIndex
import app.library.LibraryLoader
import app.library.LibraryStore
import app.lock.LockScreenManager
import app.lock.LockScreenPreview
import app.lock.LockScreenStore
import app.media.MediaScanner
import app.promo.PromoManager
import app.quota.QuotaTracker
import app.remote.EndpointRepository
import app.settings.CacheStore
import app.settings.SettingsRepository
import app.slideshow.SlideshowSettings
import app.slideshow.SlideshowStore
import app.stats.StatsCollector
import app.story.StoryRepository
import app.timer.TimerStore
import app.trending.TrendingLoader
import app.trending.TrendingRepository
import app.values.ValueReader
import app.video.VideoDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import source.PreferencesRepository

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class FeatureDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Kinds 0 and 1 construct separate ManagerFlow objects, so two bindings that use them
        // receive different instances.
        0 -> ManagerFlow()
        1 -> ManagerFlow()
        2 -> LockScreenManager()
        3 -> ColorExtractor()
        4 -> LockScreenStore()
        5 -> LockScreenPreview()
        6 -> BadgeManager()
        7 -> TimerStore()
        8 -> LibraryLoader()
        9 -> ValueReader()
        10 -> LibraryIndex()
        11 -> LibraryStore()
        12 -> ArchiveManager()
        13 -> ExportService()
        14 -> SlideshowStore()
        15 -> TrendingRepository()
        16 -> SlideshowSettings()
        // An anonymous MediaScanner with no overrides, relying on whatever defaults the interface
        // declares.
        17 -> object : MediaScanner {}
        18 -> FilterRepository()
        19 -> FilterStore()
        20 -> {
            // Each dependency is resolved with no qualifier, in the order the constructor takes
            // them; Koin throws if any of the three types has no definition visible from this
            // scope, so all three must be registered before this kind is first resolved.
            SettingsRepository(
                scope.get(CacheStore::class, null),
                scope.get(EndpointRepository::class, null),
                scope.get(PreferencesRepository::class, null),
            )
        }
        21 -> StatsCollector()
        22 -> QuotaTracker()
        23 -> CalendarSync()
        24 -> PromoManager()
        25 -> BannerLoader()
        26 -> StoryRepository()
        27 -> TrendingLoader()
        28 -> VideoDecoder()
        else -> FeedLayout()
    }
}
