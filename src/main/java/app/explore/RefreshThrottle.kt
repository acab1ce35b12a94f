package app.explore

import app.timer.ApiClient

/**
 * Throttles refreshes of the explore feed when its tab is tapped again and again. The home view
 * model opens a run ([windowStartAt]) on the first tap and again after a pause of [windowMillis]
 * since the last granted attempt, clearing [attempts]; within a run each [RefreshTier] is granted
 * once.
 */
class RefreshThrottle(val clock: ApiClient, val windowMillis: Long) {
    var windowStartAt: Long? = null
    var lastAttemptAt: Long? = null

    /** The tiers already granted in the current run. */
    val attempts = mutableSetOf<RefreshTier>()

    /** True when [tier] was not granted yet in this run; only a granted attempt is recorded at [now]. */
    fun tryAcquire(tier: RefreshTier, now: Long): Boolean {
        if (!attempts.add(tier)) return false
        lastAttemptAt = now
        return true
    }
}
