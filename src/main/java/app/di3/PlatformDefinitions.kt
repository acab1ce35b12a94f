/*
 * Supplies platform-side objects for a definition kind. Besides plain constructors, several
 * branches fetch the Context from the Koin scope and return values derived from it, such as
 * SharedPreferences files, the package name or the version name, so the Context binding must exist
 * before those kinds are resolved. Kind 29 and every kind outside 0 to 28 build a
 * WallpaperApplier.
 */
package app.di3

import android.content.Context
import app.base.EmptyRecord
import app.bitmapcache.ValueMap
import app.browser.BrowserLauncher
import app.crashlog.CrashLogStore
import app.daily.DailyWallpaperService
import app.fields.FieldSet
import app.flags.BaseFlag
import app.flow.ManagerFlow
import app.gradient.GradientGenerator
import app.imagedb.ImageDao
import app.palette.PaletteGenerator
import app.palette.PaletteStore
import app.popular.PopularRepository
import app.querydb.QueryDao
import app.querydb.QueryHistoryDao
import app.recent.RecentRepository
import app.rewarded.RewardedAdStore
import app.saved.SavedWallpapers
import app.settingsdb.SettingsDao
import app.shareinfo.ShareInfo
import app.thumbnail.ThumbnailLoader
import app.timer.TimerTrigger
import app.wallpaper.WallpaperApplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class PlatformDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> ManagerFlow()
        1 -> ValueMap(null, null)
        2 -> TimerTrigger()
        3 -> SavedWallpapers()
        4 -> BrowserLauncher()
        5 -> CrashLogStore()
        6 -> BaseFlag()
        7 -> ThumbnailLoader()
        8 -> PaletteGenerator()
        9 -> PaletteStore()
        10 -> GradientGenerator()
        11 -> RewardedAdStore()
        12 -> ShareInfo()
        13 -> PopularRepository()
        14 -> {
            // The default preferences file, as PreferenceManager names it.
            val context: Context = scope.get(Context::class, null)
            // For a package named a.b this opens a.b_preferences; private mode keeps the file
            // readable only by this app.
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
        // Android keeps one SharedPreferences object per file name within a process, so resolving
        // kinds 15, 16, 17 or 19 again reads and writes the same stored file.
        15 -> scope.get<Context>(Context::class, null).getSharedPreferences("cachePreferences", Context.MODE_PRIVATE)
        16 -> scope.get<Context>(Context::class, null).getSharedPreferences("sessionPreferences", Context.MODE_PRIVATE)
        17 -> scope.get<Context>(Context::class, null).getSharedPreferences("userPreferences", Context.MODE_PRIVATE)
        // Returns the existing singleton instead of building one, so every call yields the same
        // object, unlike the other branches.
        18 -> EmptyRecord.INSTANCE
        19 -> scope.get<Context>(Context::class, null).getSharedPreferences("widgetPreferences", Context.MODE_PRIVATE)
        20 -> RecentRepository()
        21 -> DailyWallpaperService()
        22 -> scope.get<Context>(Context::class, null).packageName
        23 -> FieldSet()
        24 -> {
            val context: Context = scope.get(Context::class, null)
            // versionName is nullable; orEmpty turns a manifest without a version name into an
            // empty string instead of null.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        }
        25 -> ImageDao()
        26 -> QueryDao()
        27 -> QueryHistoryDao()
        28 -> SettingsDao()
        else -> WallpaperApplier()
    }
}
