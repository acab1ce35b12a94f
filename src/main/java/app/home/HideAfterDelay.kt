/*
 * Suspends for 500 milliseconds, then completes the owner's readySignal with a null value.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideAfterDelay(val owner: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        val signal = owner.readySignal
        signal.complete(null)
    }
}
