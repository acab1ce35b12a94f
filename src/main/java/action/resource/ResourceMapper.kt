/*
 * Turns assorted UI and Android objects into ResourceModel values and exposes the serializer for
 * that hierarchy.
 */
package action.resource

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.KSerializer

object ResourceMapper {

    init {
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            serializer()
        }
    }

    @JvmField
    val defaultFactory: ResourceMapper = this

    @JvmStatic
    fun create(model: Any): ResourceModel {
        // Branches are tried in order and the first matching type wins; an unlisted type throws
        // IllegalArgumentException.
        return when (model) {
            is ImageVector -> Vector(model)
            is Color -> ColorResource(ColorWrapper(model.value))
            is String -> if (model.startsWith("http", false)) {
                UrlImage(model)
            } else {
                HashedImage(ImageHashBlur(model))
            }
            is Drawable -> DrawableAndroidResource(model)
            is Bitmap -> SystemBitmap(model)
            is ResourceProvider -> model.toResource()
            is IconSource -> model.resolve()
            is FileResourceCompose -> model
            else -> throw IllegalArgumentException("Unsupported model: ${model}")
        }
    }

    /**
     * The serializer of the resource hierarchy, whose kinds are told apart by their serial
     * names.
     */
    fun serializer(): KSerializer<ResourceModel> = ResourceModel.serializer()
}
