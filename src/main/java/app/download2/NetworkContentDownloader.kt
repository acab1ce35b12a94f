package app.download2

import app.download.DownloadError
import app.download.DownloadSuccess
import app.flowops.FlowTransform
import app.remote.EndpointRepository
import app.remote.session.Session
import app.remotecontent.ContentError
import app.remotecontent.ContentLoaded
import app.remotecontent.RemoteContent
import source.DataBlob
import source.PreferencesRepository
import source.ResourceProviderImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.SerializationException
import java.io.IOException

class NetworkContentDownloader(
    private val networkConfig: NotificationFormatter,
    private val fetcher: EndpointRepository,
    private val decoder: PreferencesRepository,
) : NotificationStore {

    /**
     * Returns a [Flow] that provides the content or an error state.
     */
    override fun asFlow(): Flow<Any> {
        // Only the message flow value present at this call is used; a later replacement of that
        // flow on the session is not seen.
        val urlFlow = FlowTransform((networkConfig.store as Session).messageFlow.value as Flow<*>, 2)

        // Each URL from the session is turned into a download result.
        return urlFlow.mapLatest { url: String -> fetchContent(url) }
    }

    /**
     * Every failure becomes a ContentError naming the URL, so one bad download turns into an error
     * item rather than breaking the URL flow.
     */
    private suspend fun fetchContent(url: String): Any {
        return try {
            val downloadFlow: Flow<Any> = fetcher.downloadFlow(url)

            // Wait for the first matching emission of the download.
            val networkResult: Any = downloadFlow.first(
                DownloadResultFilter(2, null)
            )

            when (networkResult) {
                is DownloadSuccess -> {
                    // The data is in the handle; decode it.
                    val decompressedData = (decoder as ResourceProviderImpl).resolve(
                        networkResult.dataHandle
                    ) as DataBlob?

                    if (decompressedData != null) {
                        // Decoding succeeded, parse the content.
                        try {
                            // The decoded bytes are taken to be UTF-8 text before they are parsed.
                            val remoteDataJson = String(decompressedData.byteArray, Charsets.UTF_8)
                            val parsedContent = RemoteContent.parse(remoteDataJson)
                            ContentLoaded(parsedContent, url)
                        } catch (e: SerializationException) {
                            e.toString()
                            ContentError("Error parsing content from network: $e")
                        }
                    } else {
                        ContentError("Failed to parse network content")
                    }
                }

                is DownloadError -> {
                    ContentError("Failed to download content from network for $url: ${networkResult.message}")
                }

                else -> {
                    ContentError("Failed to download content from network for $url")
                }
            }
        } catch (e: IOException) {
            // IOException is caught before the broader Exception so that I/O failures keep their
            // own message.
            ContentError(
                "IOException fetching content from network for $url: ${e}, ${
                    e.stackTraceToString()
                }"
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // CancellationException is rethrown above, so a cancelled fetch passes the cancellation on
            // instead of giving a ContentError.
            ContentError(
                "Exception fetching content from network for $url: ${e}, ${
                    e.stackTraceToString()
                }"
            )
        }
    }

    companion object {
        /** The static form that the decompiled frame `RepositoryContinuation` resumes through. */
        @JvmStatic
        suspend fun fetchContent(owner: NetworkContentDownloader, url: String): Any = owner.fetchContent(url)
    }
}
