/*
 * Fetches page content over HTTP and turns each outcome into a NetworkResult. load maps a flow of
 * URLs through fetchContent with mapLatest, so a new URL cancels a fetch still running;
 * fetchContent returns Error for transport failures, non-200 statuses and unparseable bodies, and
 * Success otherwise.
 */
package network

import flows.TransformedFlow
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.SerializationException
import app.network.model.NetworkContent
import app.remote.session.ContentRepository
import java.io.IOException
import java.util.Objects

internal class NetworkContentRepository(
  private val dataStore: ContentRepository,
  private val networkClient: HttpClient,
) : DatabaseHelper {
  override fun load(refresh: Boolean, cached: Boolean) =
    TransformedFlow(dataStore.pageFlow.value, 8).mapLatest({ url: String -> this.fetchContent(url) })

  private suspend fun fetchContent(urlString: String): NetworkResult {
    val response: HttpResponse
    try {
      response = networkClient.get(urlString)

      // Any status but 200, including other 2xx codes such as 204, is reported as an Error.
      if (response.status.value != 200) {
        return Error("Error fetching content from network for $urlString: status: ${response.status}")
      }
    } catch (e: IOException) {
      return Error("IOException fetching content from network for $urlString: $e, ${e.stackTraceToString()}")
    } catch (e: Exception) {
      return Error("Exception fetching content from network for $urlString: $e, ${e.stackTraceToString()}")
    }
    Objects.toString(response.status)
    // Reading the body sits outside the try blocks, so its exceptions reach the collector rather
    // than becoming an Error.
    val body = response.body<String>()
    return try {
      NetworkContent.fromExportString(body).let { Success(it) }
    } catch (e: SerializationException) {
      Error("Error parsing content from network: $e")
    }
  }

  companion object {
    /** The static form that the decompiled frame `CachedContentContinuation` resumes through. */
    @JvmStatic
    suspend fun fetchContent(repository: NetworkContentRepository, urlString: String): NetworkResult =
      repository.fetchContent(urlString)
  }
}
