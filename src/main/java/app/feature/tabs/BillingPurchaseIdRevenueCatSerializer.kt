/*
 * Maps BillingPurchaseIdRevenueCat to a three-element structure: productIdentifier as a string,
 * productPlanIdentifier as a nullable string and originalPurchaseDateEpoch as a long. deserialize
 * collects each element into a local and ORs one bit per element into seen1 (1, 2 and 4). After
 * endStructure it requires all three bits before constructing the object. serialize writes the
 * elements in index order and uses the nullable-serializable call for the plan, because the plan
 * may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature.tabs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BillingPurchaseIdRevenueCatSerializer : GeneratedSerializer<BillingPurchaseIdRevenueCat> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.billing.purchase.BillingPurchaseId.BillingPurchaseIdRevenueCat",
        this,
        3
    ).apply {
        // All three elements are marked non-optional, including the nullable plan, so the input
        // must contain the plan element even when its value is null.
        addElement("productIdentifier", false)
        addElement("productPlanIdentifier", false)
        addElement("originalPurchaseDateEpoch", false)
    }

    /**
     * The order must match the descriptor indexes: string, nullable string, long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val nullableStringSerializer = stringSerializer.nullable
        return arrayOf(stringSerializer, nullableStringSerializer, Long.serializer())
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BillingPurchaseIdRevenueCat {
        var seen1 = 0

        val composite = decoder.beginStructure(descriptor)
        var productIdentifier: String? = null
        var productPlanIdentifier: String? = null
        // A Long cannot be null, so 0L is only a placeholder. Whether the epoch was actually read
        // is tracked by bit 4 of seen1.
        var originalPurchaseDateEpoch: Long = 0L

        if (composite.decodeSequentially()) {

            productIdentifier = composite.decodeStringElement(descriptor, 0)
            productPlanIdentifier = composite.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )

            originalPurchaseDateEpoch = composite.decodeLongElement(descriptor, 2)
            // 7 is bits 1, 2 and 4 together. Sequential mode delivers every element, so all three
            // are marked as seen at once.
            seen1 = 7

        } else {

            var shouldContinue: Boolean = true

            while (shouldContinue) {
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinue = false
                    }
                    0                            -> {
                        productIdentifier = composite.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1                            -> {
                        // The plan goes through the nullable String serializer instead of
                        // decodeStringElement because a null value is allowed here.
                        productPlanIdentifier = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            productPlanIdentifier
                        )

                        seen1 = seen1 or 2
                    }
                    2                            -> {
                        originalPurchaseDateEpoch = composite.decodeLongElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    else                         ->
                        throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with productIdentifier and originalPurchaseDateEpoch but no plan gives
        // seen1 = 1 or 4 = 5. Since 5 and 7 = 5, which is not 7, a missing-field error is thrown
        // for the plan even though the plan is nullable.
        if (7 != (seen1 and 7)) throwMissingFieldException(
            seen1,
            7,
            descriptor
        )
        // productIdentifier!! holds because bit 1 was verified above. The plan is passed through
        // and may still be null.
        return BillingPurchaseIdRevenueCat(productIdentifier!!, productPlanIdentifier, originalPurchaseDateEpoch)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: BillingPurchaseIdRevenueCat) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.productIdentifier)
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.productPlanIdentifier
        )
        composite.encodeLongElement(descriptor, 2, value.originalPurchaseDateEpoch)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
