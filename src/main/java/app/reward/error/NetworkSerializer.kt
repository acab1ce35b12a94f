package app.reward.error

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of the [Network] error screen (a Java class, so the plugin writes none): its one
 * element, showCloseButton, is optional and defaults to true, as in Network's mask constructor.
 */
object NetworkSerializer : KSerializer<Network> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("telmeto.content.state.error.ErrorScreen.Network") {
            element<Boolean>("showCloseButton", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Network) {
        encoder.encodeStructure(descriptor) {
            // The default (true) is written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || !value.showCloseButton) {
                encodeBooleanElement(descriptor, 0, value.showCloseButton)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Network = decoder.decodeStructure(descriptor) {
        var mask = 0
        var showCloseButton = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    showCloseButton = decodeBooleanElement(descriptor, 0)
                    mask = mask or 1
                }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        Network(mask, showCloseButton)
    }
}
