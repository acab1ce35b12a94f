package licensecache

import delegates.SettingDelegate
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceSchema
import settings.SettingsStore

/** The licence cache stub over its own in-memory settings, as the DI builds it (ModuleDefinition kind 2). */
class LicenseCacheStub(
    val schema: PreferenceSchema,
    val store: SettingsStore,
    val delegate: SettingDelegate,
    val scope: CoroutineScope,
)
