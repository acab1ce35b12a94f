/*
 * Turns the stream of stored settings into a stream of decoded Tree values, with null wherever a
 * step fails. observeSettings maps each emitted settings value to its key and hands it to
 * LoadSettingsContinuation, which calls back into fetchAndDecode. That method waits for a terminal
 * download outcome, resolves its data handle to bytes, reads them as UTF-8 and parses them with
 * Tree.json.
 */
package app.settings

import app.download.DownloadError
import app.download.DownloadSuccess
import app.model.Tree
import app.remote.EndpointRepository
import source.PreferencesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import java.io.IOException
import kotlinx.serialization.SerializationException

/**
 * For each stored settings key, downloads the resource, reads its bytes
 * and decodes them as a [Tree].
 */
class SettingsRepository(
    private val store: SettingsObservation,
    private val api: EndpointRepository,
    private val decoder: PreferencesRepository,
) : SettingsSource {
    /**
     * mapLatest cancels an in-flight fetch when a newer key arrives, so an older key's result is
     * never emitted after a newer one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeSettings(): Flow<Tree?> =
        store.preferences.settingsFlow
            .map { it.settingsKey }
            .mapLatest(LoadSettingsContinuation(this)::invoke)

    companion object {
        @JvmStatic
        suspend fun fetchAndDecode(self: SettingsRepository, cacheKey: String): Tree? {
            val json = try {
                // first skips emissions that are neither error nor success; if the flow ends
                // without one it throws NoSuchElementException, which the generic catch turns into
                // null.
                when (val outcome = self.api.downloadFlow(cacheKey).first { it is DownloadError || it is DownloadSuccess }) {
                    is DownloadError -> return null
                    is DownloadSuccess -> {
                        val resource = self.decoder.resolve(outcome.dataHandle) ?: return null
                        String(resource.byteArray, Charsets.UTF_8)
                    }
                    else -> return null
                }
            } catch (e: IOException) {
                e.toString()
                return null
            } catch (e: CancellationException) {
                // Must precede the generic catch, because CancellationException is an Exception
                // and would otherwise be swallowed as null, breaking mapLatest's cancellation.
                throw e
            } catch (e: Exception) {
                e.toString()
                return null
            }
            // Only serialization failures are swallowed here; other errors propagate.
            return try {
                Tree.json.decodeFromString(
                    Tree.serializer(),
                    json,
                )
            } catch (x: SerializationException) {
                x.message
                null
            }
        }
    }
}
