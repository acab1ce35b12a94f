/*
 * Serializable bucket specification: key, label, pixel size limits and maximum density.
 */
package action.image.bucket

import kotlinx.serialization.Serializable

@Serializable
public data class ImageBucketSpec(
	val key: String,
	val label: String,
	val maxWidthPx: Int,
	val maxHeightPx: Int,
	val maxDensity: Float,
)
