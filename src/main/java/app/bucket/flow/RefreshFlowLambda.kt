/*
 * Forwards its value downstream only once the repository's session flow reads true, showing a
 * remote-fetch error first when data was judged missing.
 */
package app.bucket.flow

import app.reward.error.RemoteDataFetch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Unit>.refreshFlow(
	value: Unit,
	viewModel: SettingsViewModel,
) {
	// Judged before the wait: blank connectivity or a null store, together with hasMissingData.
	val needsFetch =
		((viewModel.connectivity.value as String).isBlank() ||
				viewModel.userStore.value == null ||
				viewModel.profileStore.value == null) &&
				SettingsViewModel.hasMissingData(viewModel)

	// Waits for the repository before a fetch is started.
	val repositoryState = (viewModel.repository as SessionStateHolder).flow as StateFlow<Boolean>
	repositoryState.first { it }

	if (needsFetch) {
		viewModel.cache.showError(RemoteDataFetch.INSTANCE)
	}
	emit(value)
}
