package action.resource

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

object ResourceMapper {

    init {
        // Registers the serializer when this object is first initialized.
        Sh.J_2.e {
            serializer()
        }
    }

    @JvmField
    val defaultFactory: DrawableResource = DrawableResource()

    /**
     * Maps a model of a known kind to a resource; any other type throws IllegalArgumentException.
     */
    @JvmStatic
    fun create(model: Any): ImageResource {
        return when (model) {
            is B8.f_2 -> Vector(model)
            is T.a_2 -> ColorResource(model.a)
            is String -> if (cj.s_2.k0(model, "http", false)) {
                UrlImage(model)
            } else {
                HashedImage(StringImageHash(model))
            }
            is Drawable -> DrawableAndroidResource(model)
            is Bitmap -> SystemBitmap(model)
            is ResourceProvider -> model.toResource()
            is FileResourceCompose -> model
            else -> throw IllegalArgumentException("Unsupported model: ${model}")
        }
    }

    /**
     * Builds the serializer for the resource hierarchy, with ResourceModel as the only listed
     * subclass.
     */
    fun serializer(): yj.a_2<*> = yj.f_2(
        "action.resource.Resource",
        ImageResource::class,
        arrayOf(
            ResourceModel::class,
        ),
        arrayOf(
            yj.d_2(ResourceModel::class, emptyArray<Annotation>()),
        ),
        emptyArray<Annotation>()
    )
}
