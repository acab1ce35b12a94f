/*
 * Serializable resource model that wraps a Compose ImageVector with an optional content
 * description. The one-argument constructor leaves the description null, and toString shows only
 * the vector's name.
 */
package action.resource

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.Serializable

@Serializable(with = VectorSerializer::class)
data class Vector(
    val imageVectorWrapper: ImageVectorWrapper,
    override val contentDescription: String?
) : ResourceModel() {
    constructor(imageVector: ImageVector) : this(ImageVectorWrapper(imageVector), null)

    override fun toString(): String = "Resource.Vector(name=${imageVectorWrapper.imageVector.name})"

    companion object {}

}
