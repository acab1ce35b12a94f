package action.resource

import kotlinx.serialization.Serializable

@Serializable
data class UrlImage(val url: String) : ResourceModel() { companion object {}

}
