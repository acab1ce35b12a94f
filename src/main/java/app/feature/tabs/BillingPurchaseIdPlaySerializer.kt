/*
 * Encodes BillingPurchaseIdPlay as a structure with one required string element, orderId, and
 * rebuilds it on decode. Decoding opens the structure and reads orderId, either in sequential mode
 * or by asking the decoder for each next element index. It then closes the structure and checks
 * the seen1 bitmask before constructing the object. Encoding writes orderId at index 0 between
 * beginStructure and endStructure.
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
object BillingPurchaseIdPlaySerializer : GeneratedSerializer<BillingPurchaseIdPlay> {

    /**
     * Formats see the serial name and the element name orderId, so renaming either one changes the
     * encoded shape.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("action.billing.purchase.BillingPurchaseId.BillingPurchaseIdPlay", this, 1).apply {
        addElement("orderId", false)
    }

    /**
     * Lists the String serializer for element 0, matching the single element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BillingPurchaseIdPlay {
        var seen1 = 0

        val composite = decoder.beginStructure(descriptor)
        var orderId: String? = null

        if (composite.decodeSequentially()) {

            orderId = composite.decodeStringElement(descriptor, 0)
            seen1 = 1

        } else {

            var shouldContinue: Boolean = true

            // The loop ends only on DECODE_DONE. A repeated orderId overwrites the earlier value
            // and sets the same bit again.
            while (shouldContinue) {
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0                            -> {
                        orderId = composite.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    else                         -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        composite.endStructure(descriptor)

        // When orderId is absent, seen1 and 1 is 0, so the exception is thrown and orderId!! below
        // is never reached with null.
        if (1 != (seen1 and 1)) throwMissingFieldException(
            seen1,
            1,
            descriptor
        )

        return BillingPurchaseIdPlay(orderId!!)
    }

    override fun serialize(encoder: Encoder, value: BillingPurchaseIdPlay) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.orderId)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
