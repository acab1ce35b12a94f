package licensecache

import delegates.SettingDelegate
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceSchema
import settings.SettingsStore

/** The licence cache over the licence settings store, as the DI builds it (ModuleDefinition kind 13). */
class DefaultLicenseCache(
    val schema: PreferenceSchema,
    val store: SettingsStore,
    val delegate: SettingDelegate,
    val scope: CoroutineScope,
)
