package remoteconfig

import kotlinx.coroutines.flow.MutableSharedFlow

/** The remote configuration's store: [updates] emits each time a new configuration is activated. */
class ConfigStore {
    val updates = MutableSharedFlow<Unit>(replay = 1)
}
