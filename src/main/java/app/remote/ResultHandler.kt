package app.remote

import kotlin.coroutines.Continuation

/**
 * The last step of [AdSessionController]'s session collection: each result its session step
 * emits becomes the controller's `status`.
 * [completion] is the compiled lambda's constructor argument; it holds nothing.
 */
class ResultHandler(private val controller: AdSessionController, completion: Continuation<*>?) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        controller.status.value = result
    }
}
