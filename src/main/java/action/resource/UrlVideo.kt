/*
 * Serializable resource model that refers to a video by its URL string.
 */
package action.resource

import kotlinx.serialization.Serializable

@Serializable(with = UrlVideoSerializer::class)
data class UrlVideo(val url: String) : ResourceModel() { companion object {}

}
