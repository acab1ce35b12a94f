/*
 * Converts InternalScreenArgument values to and from kotlinx.serialization formats as a structure
 * of three elements: autoTriggerPurchase, subscriptionExpired and a nullable subscriptionPlan. The
 * descriptor is built once in init and is read by both serialize and deserialize. The element
 * order fixed there (indices 0, 1, 2) must therefore match childSerializers, the encode calls and
 * the decode branches. Decoding reads the elements either all in order or one index at a time, and
 * records each element it finds as a bit. It then passes that bitmask, together with the values,
 * to InternalScreenArgument's constructor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import app.content.upgrade.SubscriptionPlan
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InternalScreenArgumentSerializer : GeneratedSerializer<InternalScreenArgument> {

    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count and must equal the number of addElement calls
        // below. The serial name is what formats see, whatever the Kotlin class is called.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
                "telmeto.screen.ScreenArgument.PaywallScreenArgument.Internal",
                this,
                3
        )

        // Passing false marks each element as not optional, and the call order assigns the indices
        // 0, 1 and 2.
        serialDescriptor.addElement("autoTriggerPurchase", false)
        serialDescriptor.addElement("subscriptionExpired", false)
        serialDescriptor.addElement("subscriptionPlan", false)

        descriptor = serialDescriptor
    }

    /**
     * Only the plan serializer is wrapped in nullable, which matches the
     * encodeNullableSerializableElement call at index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                BooleanSerializer,
                BooleanSerializer,
                (InternalScreenArgument.childSerializers[2] as KSerializer<SubscriptionPlan>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): InternalScreenArgument {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)
        val serialChildren = InternalScreenArgument.childSerializers

        var boolValue = false
        var boolValue2 = false
        var subscriptionPlan: SubscriptionPlan? = null
        // Bit n is set when element n is read. For example, input holding only autoTriggerPurchase
        // and subscriptionPlan leaves 0x1 or 0x4 = 0x5.
        var bitmask = 0

        // When the decoder reports sequential mode, every element arrives once in declared order,
        // so the index loop is skipped.
        if (!composite.decodeSequentially()) {
            var shouldContinue = true

            while (shouldContinue) {
                // A value of -1 is the decoder's end-of-structure signal, and any index outside
                // 0..2 throws UnknownFieldException.
                when (val elementIndex = composite.decodeElementIndex(serialDescriptor)) {
                    0 -> {
                        bitmask = bitmask or 0x00000001
                        boolValue = composite.decodeBooleanElement(serialDescriptor, 0)
                    }
                    1 -> {
                        bitmask = bitmask or 0x00000002
                        boolValue2 = composite.decodeBooleanElement(serialDescriptor, 1)
                    }
                    2 -> {
                        bitmask = bitmask or 0x00000004
                        subscriptionPlan = composite.decodeNullableSerializableElement(
                                serialDescriptor,
                                2,
                                serialChildren[2] as KSerializer<SubscriptionPlan>,
                                subscriptionPlan
                        )
                    }
                    -1 -> shouldContinue = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

        } else {
            boolValue = composite.decodeBooleanElement(serialDescriptor, 0)
            boolValue2 = composite.decodeBooleanElement(serialDescriptor, 1)
            subscriptionPlan = composite.decodeNullableSerializableElement(
                    serialDescriptor,
                    2,
                    serialChildren[2] as KSerializer<SubscriptionPlan>,
                    null
            )
            // All three bits are set, since the sequential branch read every element.
            bitmask = 0x00000007
        }

        composite.endStructure(serialDescriptor)

        return InternalScreenArgument(
                bitmask,
                boolValue,
                boolValue2,
                subscriptionPlan
        )
    }

    override fun serialize(encoder: Encoder, value: InternalScreenArgument) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)

        composite.encodeBooleanElement(serialDescriptor, 0, value.autoTriggerPurchase)
        composite.encodeBooleanElement(serialDescriptor, 1, value.subscriptionExpired)
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                InternalScreenArgument.childSerializers[2] as KSerializer<SubscriptionPlan>,
                value.subscriptionPlan
        )
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
