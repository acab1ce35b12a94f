package app.ipapi

/**
 * Source of the IP lookup content (location, time zone, ISP of the current connection).
 */
interface ContentRepository {
    suspend fun fetchContent(): ContentResult
}
