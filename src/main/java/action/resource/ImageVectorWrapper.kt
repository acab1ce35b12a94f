/*
 * Wraps a Compose ImageVector so that it can be serialized through ImageVectorSerializer. It gives
 * the wrapper value semantics: two wrappers are equal exactly when their vectors are equal, and
 * the hash is the vector's own hash.
 */
package action.resource

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ImageVectorSerializer::class)
class ImageVectorWrapper constructor(imageVector: ImageVector) {
    val imageVector: ImageVector = imageVector
    @Override
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ImageVectorWrapper -> false
            imageVector != other.imageVector -> false
            else -> true
        }
    }

    @Override
    override fun hashCode(): Int {
        val i: Int = imageVector.hashCode()
        return i
    }

    @Override
    override fun toString(): String {
        return "ImageVectorWrapper(imageVector=$imageVector)"
    }

    companion object {
    }
}
