package app.content.upgrade

/**
 * The paid plan a paywall or an app icon is tied to. Written by name
 * ("telmeto.content.state.upgrade.SubscriptionPlan") through the callers' enum serializers.
 */
enum class SubscriptionPlan {
    PlusBasic,
    PlusUnlimited,
}
