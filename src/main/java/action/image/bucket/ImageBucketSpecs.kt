package action.image.bucket

/**
 * The image buckets a bucket is chosen from, smallest first. The tree holds no list of them (the
 * endpoints' media map names only the keys its server has): plain phone display sizes.
 */
val imageBucketSpecs: List<ImageBucketSpec> = listOf(
    ImageBucketSpec("sd", "sd", 720, 1600, 2f),
    ImageBucketSpec("hd", "hd", 1080, 2400, 3f),
    ImageBucketSpec("qhd", "qhd", 1440, 3200, 4f),
)

/** The smallest bucket whose images cover [size], else the largest. */
fun bucketFor(size: BucketSize): ImageBucketSpec =
    imageBucketSpecs.firstOrNull { size.width <= it.maxWidthPx && size.height <= it.maxHeightPx } ?: imageBucketSpecs.last()
