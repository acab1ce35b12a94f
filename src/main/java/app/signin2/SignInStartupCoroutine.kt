package app.signin2

import appstate.AppStateManager
import app.flow12.q0_2
import stateflows.StateFilterFlow

/**
 * Waits in turn for app state, then user state, to pass their filters before refreshing the
 * navigator.
 */
class SignInStartupCoroutine(
	private val appStateManager: AppStateManager,
	private val viewModel: SignInViewModel
) {
	suspend operator fun invoke() {
        q0_2.p(StateFilterFlow(appStateManager.appState(), 20))
        q0_2.p(StateFilterFlow(appStateManager.userState(), 19))
		viewModel.navigator.refresh()
	}
}
