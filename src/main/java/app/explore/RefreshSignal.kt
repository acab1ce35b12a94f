package app.explore

import app.timer.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The explore feed's refresh signal: a granted refresh stores its time in [lastRefreshAt] and
 * bumps [refreshCount], so collectors see a new value on every refresh. Times come from [clock].
 */
class RefreshSignal(private val clock: ApiClient) {
    /** When the feed was last refreshed; null before the first refresh. */
    val lastRefreshAt = MutableStateFlow<Long?>(null)
    val refreshCount = MutableStateFlow(0L)

    fun currentTime(): Long = clock.currentTime()
}

/** Holds the explore feed's [signal]. */
class ExploreRefresher(val signal: RefreshSignal)
