package app.bucket.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the current time at most once per CACHE_TTL, checking every REFRESH_INTERVAL.
internal suspend fun FlowCollector<Long>.emitThrottled(viewModel: SettingsViewModel): Nothing {
	while (true) {
		// Example: with a 60 s TTL and lastSync at 0, an emission happens on the first check at or
		// after 60000 ms.
		if (viewModel.preferences.now() - viewModel.lastSync >= SettingsViewModel.CACHE_TTL.inWholeMilliseconds
		) {
			emit(viewModel.preferences.now())
			viewModel.lastSync = viewModel.preferences.now()
		}
		// Never returns; ends only when the collecting coroutine is cancelled.
		delay(SettingsViewModel.REFRESH_INTERVAL.inWholeMilliseconds)
	}
}
