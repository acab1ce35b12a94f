package app.navigation

/**
 * The thank-you screen's argument (the graph's screen 25 requires one). Nothing reads a field of
 * it, and it is not among the arguments `ScreenArgumentRegistry` serializes.
 */
class ThankYouScreenArgument : ConfigUpdate()
