package action.image.bucket

/**
 * The string a bucket spec is stored under: its key, which names the bucket uniquely.
 */
val ImageBucketSpec.persistedKey: String
    get() = key
