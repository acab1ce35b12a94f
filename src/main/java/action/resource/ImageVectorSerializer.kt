package action.resource

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Writes a vector as its name. An ImageVector is built in code and has no stored form, so reading
 * a name back gives the vector written under that name earlier in this process; an unknown name
 * fails with a SerializationException.
 */
object ImageVectorSerializer : KSerializer<ImageVectorWrapper> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("action.resource.ImageVectorWrapper", PrimitiveKind.STRING)

    private val written = ConcurrentHashMap<String, ImageVector>()

    override fun serialize(encoder: Encoder, value: ImageVectorWrapper) {
        val name = value.imageVector.name
        written[name] = value.imageVector
        encoder.encodeString(name)
    }

    override fun deserialize(decoder: Decoder): ImageVectorWrapper {
        val name = decoder.decodeString()
        val vector = written[name]
            ?: throw SerializationException("No ImageVector named '$name' was written in this process")
        return ImageVectorWrapper(vector)
    }
}
