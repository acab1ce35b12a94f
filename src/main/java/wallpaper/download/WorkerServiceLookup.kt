package wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperWorker
import app.flow8.ArtistRepository
import app.inject.Registry
import app.localization.Localizer
import app.permission.Notifier
import kotlin.jvm.internal.Lambda

// Resolves one of the worker's injected dependencies, chosen by index
class WorkerServiceLookup(val worker: DownloadWallpaperWorker, val index: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each index picks one type: 0 ArtistRepository, 1 Localizer, 2 Notifier, and any other value
     * DownloadRepository.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (worker.injector().registry as Registry).root.resolve(null, ArtistRepository::class, null)
        1 -> (worker.injector().registry as Registry).root.resolve(null, Localizer::class, null)
        2 -> (worker.injector().registry as Registry).root.resolve(null, Notifier::class, null)
        else -> (worker.injector().registry as Registry).root.resolve(null, DownloadRepository::class, null)
    }
}
