package action.image.bucket

/**
 * Pairs [currentImageBucketSpec] with [deviceImageBucketSpec] and lazily derives the persisted bucket strings.
 *
 * @param currentImageBucketSpec active bucket specification
 * @param deviceImageBucketSpec device bucket specification
 */
internal data class Data(
	val currentImageBucketSpec: ImageBucketSpec,
	val deviceImageBucketSpec: ImageBucketSpec,
) {
	/**
	 * Lazy, so persistedKey is read once per instance on first access and then reused.
	 */
	val currentBucket: String by lazy { this.currentImageBucketSpec.persistedKey }
	val deviceBucket: String by lazy { this.deviceImageBucketSpec.persistedKey }
}
