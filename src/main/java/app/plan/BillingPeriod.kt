package app.plan

import app.feed.render.ViewEvent
import plan.PlanEvent

/**
 * How often a plan is billed: what a paywall's plan row stands for and hands its event sink when it
 * is chosen (`app.paywall.PaywallContentBuilder.buildPlanItem`), and the period the paywall has
 * chosen (`app.paywall.PaywallViewModel`, which opens on [MONTHLY]).
 */
enum class BillingPeriod : PlanEvent, ViewEvent {
    MONTHLY,
    ANNUAL,
}
