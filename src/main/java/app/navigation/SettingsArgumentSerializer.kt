/*
 * Serializes PaywallRemoteArgument as a four-element structure. It holds paywallEvent through
 * RemotePaywallEventSerializer, two booleans, and a nullable SubscriptionPlan that uses the enum
 * serializer kept at PaywallRemoteArgument.serializers[3]. The descriptor built in init fixes
 * indices 0 to 3 and is shared by childSerializers, serialize and deserialize, which must all use
 * that order. Deserialization takes the sequential path when the decoder allows it and otherwise
 * loops over element indices. Either way it tracks the elements it finds in a bitmask and gives it
 * to PaywallRemoteArgument's bitmask constructor, which throws unless all four bits are set.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import app.content.upgrade.SubscriptionPlan
import app.flags.RemotePaywallEvent
import app.flags.RemotePaywallEventSerializer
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

object SettingsArgumentSerializer : GeneratedSerializer<PaywallRemoteArgument> {

    override val descriptor: SerialDescriptor

    init {
        // Four elements, matching the four addElement calls and the four bits checked with 0x0F.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
                "telmeto.screen.ScreenArgument.PaywallScreenArgument.Remote",
                this,
                4
        )
        // Each element is required and gets its index from call order, 0 through 3.
        serialDescriptor.addElement("paywallEvent", false)
        serialDescriptor.addElement("autoTriggerPurchase", false)
        serialDescriptor.addElement("subscriptionExpired", false)
        serialDescriptor.addElement("subscriptionPlan", false)

        descriptor = serialDescriptor
    }

    /**
     * The order follows the descriptor, and only the plan entry is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                RemotePaywallEventSerializer,
                BooleanSerializer,
                BooleanSerializer,
                (PaywallRemoteArgument.serializers[3] as KSerializer<SubscriptionPlan>).nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): PaywallRemoteArgument {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)
        val serialChildren = PaywallRemoteArgument.serializers
        var subscriptionPlan: SubscriptionPlan? = null

        var eventMessage: RemotePaywallEvent? = null
        // Bits 0x1, 0x2, 0x4 and 0x8 mark elements 0 to 3. For example, input lacking
        // subscriptionExpired yields 0x1 or 0x2 or 0x8 = 0xB, which the constructor rejects.
        var bitmask = 0
        var boolValue = false
        var boolValue2 = false

        // Sequential mode guarantees all elements in declared order, so they are read back to back
        // without checking indices.
        if (composite.decodeSequentially()) {
            eventMessage = composite.decodeSerializableElement(serialDescriptor, 0, RemotePaywallEventSerializer, eventMessage)
            boolValue = composite.decodeBooleanElement(serialDescriptor, 1)
            boolValue2 = composite.decodeBooleanElement(serialDescriptor, 2)
            subscriptionPlan = composite.decodeNullableSerializableElement(
                    serialDescriptor,
                    3,
                    serialChildren[3] as KSerializer<SubscriptionPlan>,
                    null
            )
            // The mask is 0xF because every element was read.
            bitmask = 0x0000000F

        } else {
            var shouldContinue = true
            while (shouldContinue) {

                // Elements may arrive in any order. A value of -1 ends the loop, and an index
                // above 3 throws UnknownFieldException.
                when (val elementIndex = composite.decodeElementIndex(serialDescriptor)) {
                    0 -> {
                        // Here the bit is set after the read, whereas the other branches set it
                        // before. The resulting mask is the same.
                        eventMessage = composite.decodeSerializableElement(serialDescriptor, 0, RemotePaywallEventSerializer, eventMessage)
                        bitmask = bitmask or 0x00000001
                    }
                    1 -> {
                        bitmask = bitmask or 0x00000002
                        boolValue = composite.decodeBooleanElement(serialDescriptor, 1)
                    }
                    2 -> {
                        bitmask = bitmask or 0x00000004
                        boolValue2 = composite.decodeBooleanElement(serialDescriptor, 2)
                    }
                    3 -> {
                        bitmask = bitmask or 0x00000008
                        subscriptionPlan = composite.decodeNullableSerializableElement(
                                serialDescriptor,
                                3,
                                serialChildren[3] as KSerializer<SubscriptionPlan>,
                                subscriptionPlan
                        )
                    }

                    -1 -> shouldContinue = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        composite.endStructure(serialDescriptor)

        return PaywallRemoteArgument(
                seen1 = bitmask,
                paywallEvent = eventMessage,
                autoTriggerPurchase = boolValue,
                subscriptionExpired = boolValue2,
                subscriptionPlan = subscriptionPlan
        )
    }

    override fun serialize(encoder: Encoder, value: PaywallRemoteArgument) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)

        // Writes paywallEvent first, so the output order matches the indices used when reading.
        composite.encodeSerializableElement(serialDescriptor, 0, RemotePaywallEventSerializer, value.paywallEvent)
        composite.encodeBooleanElement(serialDescriptor, 1, value.autoTriggerPurchase)
        composite.encodeBooleanElement(serialDescriptor, 2, value.subscriptionExpired)
        // The plan may be null, so the nullable encoder is used, with the enum serializer from
        // PaywallRemoteArgument.
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                3,
                PaywallRemoteArgument.serializers[3] as KSerializer<SubscriptionPlan>,
                value.subscriptionPlan
        )
        composite.endStructure(serialDescriptor)
    }
}
