package app.navigation

/**
 * The purchase screen's argument (the graph's screen 26 requires one; `app/dispatch/LambdaDispatcher.kt`
 * gives it the purchase view model). Nothing reads a field of it, and it is not among the
 * arguments `ScreenArgumentRegistry` serializes.
 */
class PurchaseScreenArgument : ConfigUpdate()
