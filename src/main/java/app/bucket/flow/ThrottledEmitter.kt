package app.bucket.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Emits the current time at most once per CACHE_TTL, checking every REFRESH_INTERVAL.
internal suspend fun FlowCollector<Long>.emitThrottled(viewModel: SettingsViewModel): Nothing {
	while (true) {
		// Example: with a 60 s TTL and lastSync at 0, an emission happens on the first check at or
		// after 60000 ms.
		if (viewModel.preferences.currentTime() - viewModel.lastSync >= SettingsViewModel.CACHE_TTL.inWholeMilliseconds
		) {
			emit(viewModel.preferences.currentTime())
			viewModel.lastSync = viewModel.preferences.currentTime()
		}
		// Never returns; ends only when the collecting coroutine is cancelled.
		delay(SettingsViewModel.REFRESH_INTERVAL.inWholeMilliseconds)
	}
}

/**
 * The compiled form [SettingsViewModel] builds its shared state from (`FlowAdapter(ThrottledEmitter(this, null))`):
 * the flow block that runs [emitThrottled] for the view model; the continuation slot of that form
 * is unused.
 */
class ThrottledEmitter(
	private val viewModel: SettingsViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (FlowCollector<Any?>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		collector.emitThrottled(viewModel)
	}
}
