package app.download

import app.settings7.d
import app.util.offerSafely
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer of one URL's download events (run by [DownloadFlowCollector] in a callbackFlow):
 * progress while [UrlDownloader] fetches it, then a [DownloadSuccess] or a [DownloadError]; the
 * flow ends after that.
 */
class DownloadStarter(
    private val downloader: UrlDownloader,
    private val url: String,
) : suspend (ProducerScope<Labeled>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<Labeled>) {
        val result: Labeled = try {
            // Progress is offered without waiting; a full buffer drops an update, not the result.
            downloader.download(url) { producer.offerSafely(DownloadInProgress(url, it)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlDownloader.logger.d("Download failed: $url $e")
            DownloadError(url, "Failed to download $url: ${e.message}")
        }
        producer.send(result)
        // Closing ends the callbackFlow normally once the last event is taken.
        producer.close()
    }
}
