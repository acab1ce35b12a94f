/*
 * Acts as a zero-argument supplier that, on each call, resolves a dependency from the root of the
 * job service's injector registry, with no qualifiers.
 */
package wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperJobService
import app.flow8.ArtistRepository
import app.inject.Registry
import app.localization.Localizer
import app.permission.Notifier
import kotlin.jvm.internal.Lambda

// Resolves one of the job service's injected dependencies, chosen by index
class ServiceLookup(val service: DownloadWallpaperJobService, val index: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Indexes 0, 1 and 2 select the artist repository, localizer and notifier; any other value,
     * negative ones included, resolves the download repository.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (service.injector().registry as Registry).root.resolve(null, ArtistRepository::class, null)
        1 -> (service.injector().registry as Registry).root.resolve(null, Localizer::class, null)
        2 -> (service.injector().registry as Registry).root.resolve(null, Notifier::class, null)
        else -> (service.injector().registry as Registry).root.resolve(null, DownloadRepository::class, null)
    }
}
