package app.remote.session

import kotlinx.coroutines.flow.Flow

/**
 * The session's content side: [pageFlow] is built on first use and emits the content page URL of
 * the current remote endpoints.
 */
interface ContentRepository {
    val pageFlow: Lazy<Flow<String>>
}
