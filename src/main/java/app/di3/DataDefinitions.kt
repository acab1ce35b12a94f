/*
 * Builds the data-layer object for a definition kind: invoke switches on the kind given at
 * construction and runs one no-argument constructor, so each call yields a fresh instance, and
 * whether it is shared is left to how Koin registered the kind.
 */
package app.di3

import app.ads.AdProvider
import app.ads.AdSettings
import app.category.CategoryCache
import app.category.CategoryRepository
import app.consent.ConsentManager
import app.crash.CrashReporter
import app.detail.DetailActions
import app.detail.DetailLoader
import app.detail.DetailRepository
import app.editor.EditorService
import app.flow.ManagerFlow
import app.home.HomeFeed
import app.library.LibraryRepository
import app.live.LiveWallpaperLoader
import app.live.LiveWallpaperRenderer
import app.live.LiveWallpaperSettings
import app.live.LiveWallpaperStore
import app.player.PlayerQueue
import app.player.PlayerSession
import app.player.PlayerSettings
import app.preview.PreviewRepository
import app.preview.PreviewSettings
import app.schedule.ScheduleRepository
import app.share.ShareService
import app.share.ShareTargets
import app.text.TextFormatter
import app.theme.ThemeApplier
import app.theme.ThemeRepository
import app.theme.ThemeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class DataDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kinds 0 to 28 each have a branch; 29 and every other value, negatives included, reach else
     * and build a LiveWallpaperSettings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> PreviewRepository()
        1 -> PlayerQueue()
        2 -> PreviewSettings()
        3 -> EditorService()
        4 -> CrashReporter()
        // Kinds 5 and 6 both build ManagerFlow, yet each call constructs its own object, so
        // nothing in this code makes the two registrations hand out the same instance.
        5 -> ManagerFlow()
        6 -> ManagerFlow()
        7 -> ShareService()
        8 -> CategoryRepository()
        9 -> ShareTargets()
        10 -> AdProvider()
        11 -> AdSettings()
        12 -> ConsentManager()
        13 -> PlayerSettings()
        14 -> ThemeRepository()
        15 -> ThemeStore()
        16 -> ThemeApplier()
        17 -> HomeFeed()
        18 -> DetailLoader()
        19 -> CategoryCache()
        20 -> DetailRepository()
        21 -> DetailActions()
        22 -> LibraryRepository()
        23 -> TextFormatter()
        24 -> ScheduleRepository()
        25 -> PlayerSession()
        26 -> LiveWallpaperRenderer()
        27 -> LiveWallpaperStore()
        28 -> LiveWallpaperLoader()
        else -> LiveWallpaperSettings()
    }
}
