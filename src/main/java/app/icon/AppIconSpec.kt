/*
 * Holds a label, an icon, selected and optional unselected preview icons, and an optional
 * subscription plan.
 */
package app.icon

import app.image.IconRes
import app.content.upgrade.SubscriptionPlan

data class AppIconSpec(
    val label: String,
    val icon: IconRes,
    val panelsIconPreviewSelected: IconRes,
    val panelsIconPreviewUnselected: IconRes? = null,
    val subscriptionPlan: SubscriptionPlan? = null,
)
