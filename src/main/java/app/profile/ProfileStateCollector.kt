/*
 * A suspend callback that emits one Unit on the view model's eventChannel each time it runs.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

internal class ProfileStateCollector(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(Unit)
    }
}
