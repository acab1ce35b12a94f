/*
 * Fetches JSON over HTTP with a Ktor client and turns the outcome into a ContentResult.
 * fetchContent first checks the connectivity monitor and then issues a GET. A status other than
 * 200 or an IOException becomes a ContentError. Otherwise the body is read as a string and decoded
 * with IpApiContent's serializer, and a SerializationException during decoding also becomes a
 * ContentError. The failures handled here are therefore returned as values rather than thrown, and
 * each outcome is logged through the companion's Logger.
 */
package app.ipapi

import app.flow.session.ConnectivityMonitor
import app.settings7.Logger
import app.settings7.d
import codec.IpApiContent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import java.io.IOException
import kotlinx.serialization.SerializationException

class IpApiContentRepository(
        private val httpClient: HttpClient,
        private val connectivityChecker: ConnectivityMonitor,
) : ContentRepository {

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun fetchContent(): ContentResult {
        val downloadEndpoint = "http://ip-api.com/json/"
        LOG.d { "Fetching content from $downloadEndpoint" }
        // When there is no connection, no request is attempted.
        if(connectivityChecker.isConnected) {
            // Only the request and the status check are covered by the IOException handler
            val result = try {
                val response = httpClient.get { url(downloadEndpoint) }
                // Only exactly 200 counts as success. A 204 or a 301, for example, returns a
                // ContentError that carries the status text.
                if (response.status.value != 200) {
                    val message = "Error fetching content from network for $downloadEndpoint: " +
                            "status: ${response.status}"
                    LOG.d { message }
                    return ContentError(message)
                }
                response
            } catch (ioException: IOException) {
                val message = "IOException fetching content from network for $downloadEndpoint: " +
                        "$ioException, ${ioException.stackTraceToString()}"
                LOG.d { message }
                return ContentError(message)
            }
            LOG.d { "Successfully fetched content from $downloadEndpoint: " +
                    result.status.toString() }
            // Reading the body lies outside both handlers, so an IOException raised here
            // propagates to the caller.
            val jsonBody = result.body<String>()
            return try {
                ContentSuccess(ipApiContent =
                    IpApiContent.json.decodeFromString(IpApiContent.serializer(), jsonBody))
            } catch (exception: SerializationException) {
                val message = "Error parsing content from network: $exception"
                LOG.d { message }
                ContentError(message)
            }
        } else {
            val message = "Error fetching content from network for " +
                    "$downloadEndpoint - no network connection"
            LOG.d { message }
            return ContentError(message)
        }
    }

    companion object {
        private val LOG = Logger("IpApiContentRepositoryKtor")
    }
}
