package syncengine

import kotlinx.coroutines.CoroutineScope
import settings.SettingsStore

/** The sync engine over the sync settings store and the sync scope, as the DI builds it (ModuleDefinition kind 8). */
class SyncEngine(
    val store: SettingsStore,
    val scope: CoroutineScope,
)
