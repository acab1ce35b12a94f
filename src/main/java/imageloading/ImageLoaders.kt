package imageloading

import coil.ImageLoader

/**
 * The image loader shared by inline ads, built on first use (under [lock]) and kept for the
 * process.
 */
object ImageLoaders {
    @JvmField
    var instance: ImageLoader? = null

    @JvmField
    val lock: Any = Any()
}
