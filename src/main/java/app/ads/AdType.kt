package app.ads

/** Kind of a full-screen ad. */
enum class AdType {
    Reward,
}
