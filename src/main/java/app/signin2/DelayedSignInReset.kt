package app.signin2

import kotlinx.coroutines.delay

/**
 * Clears the refreshing flag after a fixed 1350 ms pause, whatever happens meanwhile.
 */
class DelayedSignInReset(
    private val viewModel: SignInViewModel
) {
    suspend operator fun invoke() {
        delay(1350L)
        viewModel.isRefreshing.value = false
    }
}
