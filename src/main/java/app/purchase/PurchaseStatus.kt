package app.purchase

/**
 * How far the reward ad's video has got, as the purchase view model keeps it: nothing yet, then
 * buffering, playing and played to its end, as the player's listener reports them.
 */
enum class PurchaseStatus {
    None,
    Buffering,
    Playing,
    Complete,
}
