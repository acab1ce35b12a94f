package app.plus

/** The paid Panels+ tiers a paywall offers (a basic licence and an unlimited one). */
enum class PlusTier {
    PlusBasic,
    PlusUnlimited,
}
