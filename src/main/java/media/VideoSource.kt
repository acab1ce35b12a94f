package media

/**
 * A source of ad videos that the reward-ad screen refreshes when it is shown; `limit` caps how
 * many videos one refresh fetches.
 */
interface VideoSource {
    suspend fun refresh(limit: Int)
}
