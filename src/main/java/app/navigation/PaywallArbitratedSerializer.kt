/*
 * Reads and writes ArbitratedScreenArgument as a three-element structure under its own serial
 * name: two booleans, then a nullable SubscriptionPlan. The init block fixes element indices 0 to
 * 2, and childSerializers, serialize and both decode paths rely on that same order.
 * Deserialization sets a bit for each element it meets and passes the bitmask, plus the decoded
 * values, to ArbitratedScreenArgument's constructor. In every place, the plan serializer comes
 * from ArbitratedScreenArgument.childSerializers at index 2.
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

object PaywallArbitratedSerializer : GeneratedSerializer<ArbitratedScreenArgument> {

    override val descriptor: SerialDescriptor

    init {
        // The element count of 3 must agree with the three addElement calls that follow.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
                "telmeto.screen.ScreenArgument.PaywallScreenArgument.Arbitrated",
                this,
                3
        )

        // None of the elements is optional. Call order gives autoTriggerPurchase index 0,
        // subscriptionExpired index 1 and subscriptionPlan index 2.
        serialDescriptor.addElement("autoTriggerPurchase", false)
        serialDescriptor.addElement("subscriptionExpired", false)
        serialDescriptor.addElement("subscriptionPlan", false)

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                BooleanSerializer,
                BooleanSerializer,
                (ArbitratedScreenArgument.childSerializers[2] as KSerializer<SubscriptionPlan>).nullable
        )
    }

    /**
     * Returns the interface default, because ArbitratedScreenArgument takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): ArbitratedScreenArgument {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)
        val serialChildren = ArbitratedScreenArgument.childSerializers

        var boolValue = false
        var boolValue2 = false
        var subscriptionPlan: SubscriptionPlan? = null
        // Bits 0x1, 0x2 and 0x4 stand for elements 0, 1 and 2. Reading only subscriptionExpired,
        // for example, gives 0x2.
        var bitmask = 0

        // Non-sequential formats can deliver elements in any order or leave some out, so each
        // index is dispatched as it arrives until -1 ends the structure.
        if (!composite.decodeSequentially()) {
            var shouldContinue = true

            while (shouldContinue) {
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
                        // The previously decoded plan is passed in as the old value for the
                        // nullable element decoder.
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
            // The mask is 0x7 because the sequential path always reads all three elements.
            bitmask = 0x00000007
        }

        // Closes the structure opened by beginStructure, finishing with the decoder before the
        // object is built.
        composite.endStructure(serialDescriptor)

        return ArbitratedScreenArgument(
                bitmask,
                boolValue,
                boolValue2,
                subscriptionPlan
        )
    }

    override fun serialize(encoder: Encoder, value: ArbitratedScreenArgument) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)

        // Every element is written in index order, including a null plan, which goes through the
        // nullable element encoder.
        composite.encodeBooleanElement(serialDescriptor, 0, value.autoTriggerPurchase)
        composite.encodeBooleanElement(serialDescriptor, 1, value.subscriptionExpired)
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                ArbitratedScreenArgument.childSerializers[2] as KSerializer<SubscriptionPlan>,
                value.subscriptionPlan
        )
        composite.endStructure(serialDescriptor)
    }
}
