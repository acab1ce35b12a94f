package app.serialization

/**
 * Kind of a store product: a one-time in-app purchase or a subscription.
 */
enum class ProductCategory {
    InApp,
    Subscription,
}
