/*
 * Awaits a first emission from the app-state filter flow, then the user-state one, in order,
 * before refreshing the navigator.
 */
package app.signin2

import appstate.AppStateManager
import kotlinx.coroutines.flow.first
import stateflows.StateFilterFlow

class SignInStartupCoroutine(
	private val appStateManager: AppStateManager,
	private val viewModel: SignInViewModel
) {
	suspend operator fun invoke() {
        StateFilterFlow(appStateManager.appState(), 20).first()
        StateFilterFlow(appStateManager.userState(), 19).first()
		viewModel.navigator.refresh()
	}
}
