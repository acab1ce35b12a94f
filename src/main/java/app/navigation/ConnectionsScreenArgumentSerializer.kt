/*
 * Converts ConnectionsScreenArgument to and from kotlinx.serialization formats as a one-element
 * structure holding initialConnectionType. The serializer for that element is not fixed here but
 * taken from index 0 of ConnectionsScreenArgument.typeSerializers. As a result, childSerializers,
 * serialize and deserialize all depend on that array and change together with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.connections.ConnectionType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ConnectionsScreenArgumentSerializer : GeneratedSerializer<ConnectionsScreenArgument> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.screen.ScreenArgument.ConnectionsScreenArgument", this, 1).apply {
            addElement("initialConnectionType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Must stay the same entry that serialize and deserialize cast and use, or the
        // descriptor's child types would disagree with the encoded data.
        return arrayOf(ConnectionsScreenArgument.typeSerializers[0])
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: ConnectionsScreenArgument) {
        val descriptor: SerialDescriptor = this.descriptor
        val cantInit: CompositeEncoder = encoder.beginStructure(descriptor)
        // The array entry is cast without a check, so a mismatched entry is not caught here but
        // only when the element is actually encoded.
        @Suppress("UNCHECKED_CAST")
        cantInit.encodeSerializableElement(
            descriptor,
            0,
            ConnectionsScreenArgument.typeSerializers[0] as KSerializer<ConnectionType>,
            value.initialConnectionType,
        )
        cantInit.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConnectionsScreenArgument {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val typeSerializers = ConnectionsScreenArgument.typeSerializers as Array<KSerializer<ConnectionType>>
        var initialConnectionType: ConnectionType? = null
        // Starts at 1 because the sequential branch always reads the element. The keyed branch
        // resets it to 0 and sets it again only if index 0 arrives.
        var bitMask = 1
        if (compositeDecoder.decodeSequentially()) {
            initialConnectionType = compositeDecoder.decodeSerializableElement(descriptor, 0, typeSerializers[0], null)
        } else {
            var readAll = true
            bitMask = 0
            while (readAll) {
                when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> readAll = false
                    0 -> {
                        initialConnectionType = compositeDecoder.decodeSerializableElement(descriptor, 0, typeSerializers[0], initialConnectionType)
                        // Assigning 1 rather than or-ing is enough with a single element. A
                        // repeated key passes the earlier value to the serializer as its previous
                        // value.
                        bitMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The single element is required.
        if ((bitMask and 1) != 1) {
            // For example, an empty keyed structure leaves mask 0, so initialConnectionType is
            // reported missing.
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        return ConnectionsScreenArgument(initialConnectionType as ConnectionType)
    }
}
