package app.bucket.flow

import app.bucket.source.RepositoryImpl
import app.bucket.source.RepositoryState
import app.reward.error.RemoteDataFetch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Unit>.refreshFlow(
	value: Unit,
	viewModel: SettingsViewModel,
) {
	// Computed before waiting, so it reflects the state at call time.
	val needsFetch =
		(viewModel.connectivity.state.value.isBlank() ||
				viewModel.userStore.state.value == null ||
				viewModel.profileStore.state.value == null) &&
				SettingsViewModel.hasMissingData(viewModel)

	// Waits for the repository before a fetch is started.
	val repositoryState = (viewModel.repository as RepositoryImpl).state as RepositoryState
	// Suspends until loaded becomes true; returns at once if it already is.
	repositoryState.loaded.first { it }

	if (needsFetch) {
		viewModel.cache.refresh(reason = RemoteDataFetch)
	}
	// Emits even when no fetch was needed, so downstream always receives a signal.
	emit(value)
}
