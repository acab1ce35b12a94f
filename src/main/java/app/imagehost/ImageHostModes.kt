package app.imagehost

import action.image.host.BundledImageHost
import action.image.host.CachedImageHost
import action.image.host.LocalImageHost
import action.image.host.RemoteImageHost

/**
 * The image-host modes besides [AutoMode], in their order (kind 19 of
 * `providers.ComposeDefaultProvider`, which stays out of the build); [Defaults] keeps them lazily.
 */
class ImageHostModes : () -> List<Defaults> {
    override fun invoke(): List<Defaults> = listOf(LocalImageHost, RemoteImageHost, CachedImageHost, BundledImageHost)
}
