package app.remote

import app.download.ContextHolder
import app.download.DownloadError
import app.download.DownloadInProgress
import app.download.DownloadSuccess
import crypto.AesGcmDecryptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import payload.EncryptedPayload
import source.DataBlob
import source.InMemory
import source.PreferencesRepository

/**
 * Downloads what a url points at through [downloads] and decrypts it with the key the [controller]
 * holds (its `status`, blank until filled): [downloadFlow] emits the download's progress, then its
 * outcome, a [DownloadSuccess] whose handle holds the decrypted bytes or a [DownloadError].
 */
class EndpointRepository(
    val controller: AdSessionController,
    val downloads: ContextHolder,
    val decryptor: AesGcmDecryptor,
    val store: PreferencesRepository,
) {
    /** A failed download or decryption ends as a [DownloadError] naming the url. */
    fun downloadFlow(url: String): Flow<Any> = channelFlow {
        val outcome = try {
            val ad = downloads.download(url) { trySend(DownloadInProgress(url, it)) }
            fetchResponse(this@EndpointRepository, url, ad, controller.status.value as String)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DownloadError(url, e.toString())
        }
        send(outcome)
    }

    /** The downloaded bytes are the AES-GCM payload (nonce, ciphertext, tag) under [key]. */
    suspend fun decodeBytes(adId: String, data: ByteArray, key: String): ByteArray =
        decryptor.decrypt(EncryptedPayload(data), key)

    companion object {
        /**
         * The downloaded file's bytes, decrypted, as a success held in memory; a file with no
         * bytes to read is an error.
         */
        @JvmStatic
        suspend fun fetchResponse(repository: EndpointRepository, url: String, ad: DownloadSuccess, key: String): Any {
            val data = repository.store.resolve(ad.dataHandle)
                ?: return DownloadError(url, "No data downloaded from $url")
            return DownloadSuccess(url, InMemory(DataBlob(repository.decodeBytes(url, data.byteArray, key))))
        }
    }
}
