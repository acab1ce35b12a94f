/*
 * Builds storage, image, device and database objects for a definition kind. Most branches call
 * no-argument constructors; kinds 24 and 28 take the Context from the Koin scope and return its
 * AssetManager and ConnectivityManager, and kind 16 assembles a DeviceInfo from the Build fields
 * of the running device.
 */
package app.di3

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.battery.BatteryMonitor
import app.blur.BlurRenderer
import app.cache.CacheManager
import app.categorydb.CategoryDao
import app.database.AppDatabase
import app.device.DeviceInfo
import app.downloaddb.DownloadDao
import app.favoritedb.FavoriteDao
import app.flow.ManagerFlow
import app.historydb.HistoryDao
import app.image.BitmapDecoder
import app.image.ImageCache
import app.image.ImageFetcher
import app.image.ImageResizer
import app.image.ImageStore
import app.network.NetworkMonitor
import app.network.NetworkState
import app.playlistdb.PlaylistDao
import app.playlistdb.PlaylistItemDao
import app.storage.StorageCleaner
import app.storage.StorageController
import app.storage.StorageStats
import app.tagdb.TagDao
import app.tagdb.TagLinkDao
import app.wallpaperdb.WallpaperDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (29 kinds); the last kind is also the one any other kind falls to.
 */
class SettingsDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kind 13 has no branch and falls to else, so it builds a TagLinkDao, the same class as kind
     * 29 and any out-of-range kind.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> StorageController()
        1 -> StorageCleaner()
        2 -> StorageStats()
        3 -> CacheManager()
        4 -> ManagerFlow()
        5 -> ImageFetcher()
        6 -> BitmapDecoder()
        7 -> BlurRenderer()
        8 -> ImageCache()
        9 -> ImageResizer()
        10 -> ImageStore()
        11 -> ManagerFlow()
        12 -> ManagerFlow()
        14 -> BatteryMonitor()
        15 -> NetworkMonitor()
        // The third argument is always null and the platform name is a fixed string; manufacturer,
        // model and release come from the running device at construction time.
        16 -> DeviceInfo(Build.MANUFACTURER, Build.MODEL, null, "Android", Build.VERSION.RELEASE)
        17 -> NetworkState()
        18 -> AppDatabase()
        19 -> WallpaperDao()
        20 -> CategoryDao()
        21 -> FavoriteDao()
        22 -> HistoryDao()
        23 -> DownloadDao()
        24 -> scope.get<Context>(Context::class, null).assets
        25 -> PlaylistDao()
        26 -> PlaylistItemDao()
        27 -> TagDao()
        // The class-based getSystemService may return null, and the !! then throws a
        // NullPointerException while the definition is being resolved.
        28 -> scope.get<Context>(Context::class, null).getSystemService(ConnectivityManager::class.java)!!
        else -> TagLinkDao()
    }
}
