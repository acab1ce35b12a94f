package initializers

import app.image.ImageFactory
import app.image.ImageResourceSerializer
import app.image.ImageStatesSerializer
import kotlinx.serialization.KSerializer

/**
 * The initializers of the image factory's lazy serializers, by kind: 12 the image serializer
 * (resource or states), 13 the resource-only serializer, 14 the states serializer.
 */
class ValueInitializer(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        12 -> ImageFactory.serializer()
        13 -> ImageResourceSerializer
        14 -> ImageStatesSerializer
        else -> throw IllegalArgumentException("Unknown initializer kind: $kind")
    }
}
