/*
 * Waits 1350 ms, then clears the view model's isRefreshing flag, ignoring the scope passed in.
 */
package app.signin2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSignInReset(
    private val viewModel: SignInViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1350L)
        viewModel.isRefreshing.value = false
    }
}
