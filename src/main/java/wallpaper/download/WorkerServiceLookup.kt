/*
 * Supplies one of the worker's dependencies on each call by asking its Koin container, with no
 * qualifier or parameters.
 */
package wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperWorker
import app.flow8.ArtistRepository
import app.download4.DownloadRepository
import app.resolution.Network2 as Localizer
import app.permission.Notifier
import kotlin.jvm.internal.Lambda

// Resolves one of the worker's injected dependencies, chosen by index
class WorkerServiceLookup(val worker: DownloadWallpaperWorker, val index: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Index 0 gives the artist repository, 1 the class imported here as Localizer, 2 the notifier,
     * and every other index the download repository.
     */
    override fun invoke(): Any? = when (index) {
        0 -> worker.getKoin().get<Any?>(ArtistRepository::class, null, null)
        1 -> worker.getKoin().get<Any?>(Localizer::class, null, null)
        2 -> worker.getKoin().get<Any?>(Notifier::class, null, null)
        else -> worker.getKoin().get<Any?>(DownloadRepository::class, null, null)
    }
}
