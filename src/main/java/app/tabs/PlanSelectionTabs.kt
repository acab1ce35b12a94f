package app.tabs

import app.fontsize.TextDescriber
import app.paywall.PaywallPlanViewState

/**
 * The paywall's plan tabs (`app.paywall.NativeTabs.planSelectionTabs`): one page a plan, in the order
 * of `app.content.upgrade.SubscriptionPlan`, each with its tab's title and what the page shows (the
 * plan's features and the billing options it is sold on).
 */
data class PlanSelectionTabs(
    val titles: List<TextDescriber>,
    val pages: List<PaywallPlanViewState>,
)
