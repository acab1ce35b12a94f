/*
 * Converts RemotePaywallEvent to and from a structure with one required string element, event, at
 * index 0. Serializing opens a structure, writes the string and closes it. Deserializing reads in
 * order when the format allows, or otherwise loops over element indices until the decoder reports
 * the end. Whether index 0 was read is tracked in a bitmask, and a missing event raises a
 * missing-field error after the structure is closed.
 */
package app.flags

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemotePaywallEventSerializer : GeneratedSerializer<RemotePaywallEvent> {

    /**
     * The order of elements fixes their indices, so event is index 0, which both deserialize and
     * serialize rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("action.remotepaywall.RemotePaywallEvent") {
            element<String>("event")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): RemotePaywallEvent {
        val descriptor = this.descriptor
        val decoding = decoder.beginStructure(descriptor)
        val event: String?
        var seen = 1
        if (decoding.decodeSequentially()) {
            event = decoding.decodeStringElement(descriptor, 0)
        } else {
            var decodedEvent: String? = null
            var reading = true
            // Reset so that input ending before event appears leaves bit 0 clear; for example, an
            // empty object gives seen = 0 and triggers the missing-field check.
            seen = 0
            while (reading) {
                val decodingIndex = decoding.decodeElementIndex(descriptor)
                if (decodingIndex != -1) {
                    // Any index other than 0 is rejected, and a repeated event field overwrites
                    // the earlier value.
                    if (decodingIndex != 0) throw SerializationException("An unknown field for index $decodingIndex")
                    decodedEvent = decoding.decodeStringElement(descriptor, 0)
                    seen = 1
                } else {
                    reading = false
                }
            }
            event = decodedEvent
        }
        decoding.endStructure(descriptor)
        // "event" is required: report it as missing when it was never decoded
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // Reaching here means bit 0 is set, which only happens after event was assigned a decoded
        // string.
        return RemotePaywallEvent(event = event!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: RemotePaywallEvent,
    ) {
        val descriptor = this.descriptor
        val encoding = encoder.beginStructure(descriptor)
        encoding.encodeStringElement(descriptor, 0, value.event)
        encoding.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
