package app.remote

import kotlinx.coroutines.flow.Flow

/**
 * Downloads what a url points at: [downloadFlow] emits the download's outcomes (a download error or
 * success among them) for the url.
 */
interface EndpointRepository {
    fun downloadFlow(url: String): Flow<Any>
}
