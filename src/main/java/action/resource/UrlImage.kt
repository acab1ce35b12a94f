/*
 * Serializable resource model that refers to an image by a URL string.
 */
package action.resource

import kotlinx.serialization.Serializable

@Serializable(with = UrlImageSerializer::class)
data class UrlImage(val url: String) : ResourceModel() { companion object {}

}
