package app.plan

import app.feed.render.ViewEvent

/**
 * The paywall's plan pager event that brings the choice back to what the paywall opens on: the plan
 * of its screen argument (PlusBasic when it names none) on the monthly period.
 */
data object PlanDefaults : ViewEvent
