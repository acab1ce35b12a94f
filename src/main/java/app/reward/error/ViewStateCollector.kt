package app.reward.error

import app.feed.mapping.ViewModelState
import app.remote.AdSessionController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The latest-value steps of the session's update streams; [kind] selects whose. Kind 5
 * (`ViewModelState`'s session step) loads the feed's content anew through the state's
 * `DatabaseHelper` for every session update and emits what the load brings. Kind 13
 * (`AdSessionController`'s session step) fetches the endpoints' key for every session update, for
 * its result handler to keep: the key document ([KEY_URL]) downloaded through the controller's
 * downloader and read through its `PreferencesRepository`, decoded by its two key steps
 * (`adProvider`: reversed, then Base64); a document that can't be had emits nothing.
 * [completion] is the compiled lambda's constructor argument; it holds nothing.
 */
class ViewStateCollector(completion: Continuation<*>?, private val owner: Any?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            5 -> collector.emitAll((owner as ViewModelState).databaseHelper.load(false, false))
            13 -> {
                val controller = owner as AdSessionController
                val document = try {
                    controller.store.resolve(controller.layoutState.download(KEY_URL) {}.dataHandle) ?: return
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return
                }
                val reversed = controller.adProvider.smallCache(document.byteArray.decodeToString().trim())
                collector.emit((controller.adProvider.largeCache(reversed) as ByteArray).decodeToString())
            }
            else -> throw IllegalArgumentException("Unknown ViewStateCollector kind: $kind")
        }
    }

    companion object {
        /** Where the key document is: the first commit names no place, so beside the endpoints on the content host. */
        const val KEY_URL = "https://content.example/v1/key"
    }
}
