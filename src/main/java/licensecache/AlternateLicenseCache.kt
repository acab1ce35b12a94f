package licensecache

import delegates.SettingDelegate
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceSchema
import settings.SettingsStore

/** The other licence cache over the licence settings store, as the DI builds it (ModuleDefinition kind 24). */
class AlternateLicenseCache(
    val schema: PreferenceSchema,
    val store: SettingsStore,
    val delegate: SettingDelegate,
    val scope: CoroutineScope,
)
