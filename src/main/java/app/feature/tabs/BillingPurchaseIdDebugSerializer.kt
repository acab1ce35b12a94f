/*
 * Converts BillingPurchaseIdDebug to and from a structure with one element, the string id. Reading
 * takes the decoder's sequential path or loops over element indexes, recording each field it finds
 * in a bitmask that is checked after endStructure. Writing emits the id as element 0. The
 * file-level suppression lets this code call the library's internal missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature.tabs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BillingPurchaseIdDebugSerializer : GeneratedSerializer<BillingPurchaseIdDebug> {

    /**
     * Element 0 is registered as non-optional, so decoding input that has no id fails instead of
     * falling back to a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("action.billing.purchase.BillingPurchaseId.BillingPurchaseIdDebug", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BillingPurchaseIdDebug {
        var seen1 = 0

        val composite = decoder.beginStructure(descriptor)
        var id: String? = null

        // In sequential mode the decoder delivers every element in declaration order, so element 0
        // is read directly and marked as seen.
        if (composite.decodeSequentially()) {

            id = composite.decodeStringElement(descriptor, 0)
            seen1 = 1

        } else {

            var shouldContinue: Boolean = true

            while (shouldContinue) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException instead of
                // being skipped.
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0                            -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    else                         ->
                        throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Bit 1 is set only once the id has been read. If the input held no id, seen1 stays 0 and
        // the missing-field exception is thrown, so the id!! below cannot fail.
        if (1 != (seen1 and 1)) throwMissingFieldException(
            seen1,
            1,
            descriptor
        )
        return BillingPurchaseIdDebug(id!!)
    }

    override fun serialize(encoder: Encoder, value: BillingPurchaseIdDebug) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
