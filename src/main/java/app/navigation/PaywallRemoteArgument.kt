/*
 * Holds the arguments for a remote paywall screen: a RemotePaywallEvent, two flags and an optional
 * plan, serialized through SettingsArgumentSerializer. That serializer builds instances through
 * the secondary constructor, passing the bitmask of decoded elements. The constructor throws a
 * missing-field exception unless all four bits are set. The companion array supplies the enum
 * serializer for the plan at index 3, which the serializer uses for both encoding and decoding.
 * Equality compares all four properties.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.upgrade.SubscriptionPlan
import app.flags.RemotePaywallEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SettingsArgumentSerializer::class)
class PaywallRemoteArgument(
    val paywallEvent: RemotePaywallEvent,
    val autoTriggerPurchase: Boolean,
    val subscriptionExpired: Boolean,
    @get:JvmName("subscriptionPlanValue") val subscriptionPlan: SubscriptionPlan?
) : ScreenArgument() {

    // The paywall base declares the plan as a Java getter, which a Kotlin property can't override.
    override fun getSubscriptionPlan(): SubscriptionPlan? = subscriptionPlan

    // seen1 holds one bit for each element found while decoding; all four are required
    constructor(
        seen1: Int,
        paywallEvent: RemotePaywallEvent?,
        autoTriggerPurchase: Boolean,
        subscriptionExpired: Boolean,
        subscriptionPlan: SubscriptionPlan?
    ) : this(
        kotlin.run {
            // The mask 0x0F covers elements 0 to 3. For example, seen1 = 0x07 (plan element
            // absent) masks to 0x07, so decoding fails even though the plan itself may be null.
            if (0x0F != (seen1 and 0x0F)) {
                throwMissingFieldException(seen1, 0x0F, SettingsArgumentSerializer.descriptor)
            }
            paywallEvent!!
        },
        autoTriggerPurchase,
        subscriptionExpired,
        subscriptionPlan
    )

    companion object {
        // Indexed like the serializer's elements. Only index 3 holds a serializer, the enum one
        // for SubscriptionPlan, and SettingsArgumentSerializer reads no other index from this
        // array.
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            createSimpleEnumSerializer(
                "telmeto.content.state.upgrade.SubscriptionPlan",
                SubscriptionPlan.values()
            )
        )
    }

    override fun isSubscriptionExpired(): Boolean {
        return subscriptionExpired
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PaywallRemoteArgument) {
            return false
        }

        if (paywallEvent != other.paywallEvent) {
            return false
        }

        if (autoTriggerPurchase != other.autoTriggerPurchase) {
            return false
        }

        if (subscriptionExpired != other.subscriptionExpired) {
            return false
        }

        if (subscriptionPlan != other.subscriptionPlan) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes paywallEvent.event rather than the event object. It then folds in each field with
        // factor 31: ((h0*31 + h1)*31 + h2)*31 + the plan's hash, or 0 for a null plan.
        var int = paywallEvent.event.hashCode() * 31

        int = (int + autoTriggerPurchase.hashCode()) * 31

        int = (int + subscriptionExpired.hashCode()) * 31

        return int + (subscriptionPlan?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Remote(paywallEvent=$paywallEvent, autoTriggerPurchase=$autoTriggerPurchase, subscriptionExpired=$subscriptionExpired, subscriptionPlan=$subscriptionPlan)"
    }

}
