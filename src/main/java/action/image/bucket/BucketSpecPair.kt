package action.image.bucket

import app.device.DeviceSize
import app.ui.windowing.WindowSize

/** A size in pixels, [width] by [height]. */
data class BucketSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        fun of(size: WindowSize): BucketSize = BucketSize(size.deviceWidthPx, size.deviceHeightPx)

        fun of(size: DeviceSize): BucketSize = BucketSize(size.widthPx, size.heightPx)
    }
}

/**
 * The image bucket [StateFlows] settles on ([bucket], null while none is chosen) with the window's
 * size ([currentSpec]) and the display's ([deviceSpec]); [currentBucket] and [deviceBucket] are the
 * width and height ratios of the two, worked out on first read.
 */
class BucketSpecPair(
    @JvmField val bucket: ImageBucketSpec?,
    @JvmField val currentSpec: BucketSize,
    @JvmField val deviceSpec: BucketSize,
) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val currentBucket: Lazy<Float> = lazy(RatioProvider(this, 0)) as Lazy<Float>

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val deviceBucket: Lazy<Float> = lazy(RatioProvider(this, 1)) as Lazy<Float>

    override fun toString(): String = "BucketSpecPair(bucket=$bucket, currentSpec=$currentSpec, deviceSpec=$deviceSpec)"
}
