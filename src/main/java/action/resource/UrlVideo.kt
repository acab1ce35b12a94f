package action.resource

import kotlinx.serialization.Serializable

@Serializable
data class UrlVideo(val url: String) : ResourceModel() { companion object {}

}
