package app.explore

/**
 * How long the current run of explore-tab taps has lasted: up to 1000 ms Quick, over 1000 ms
 * Medium, over 3000 ms Slow. [RefreshThrottle] grants each tier once a run.
 */
enum class RefreshTier {
    Quick,
    Medium,
    Slow,
}
