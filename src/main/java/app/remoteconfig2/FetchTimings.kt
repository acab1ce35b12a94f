package app.remoteconfig2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The fetch settings ConfigRepository gives the remote config client: the spans are the
 * client's own documented defaults (12 hours between fetches, 60 s fetch timeout).
 */
object FetchTimings {
    val minimumFetchInterval: Duration = 12.hours
    val fetchTimeout: Duration = 60.seconds
}
