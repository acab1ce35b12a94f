package userdata

import app.api.ApiClient
import app.resolution.AppInfo
import delegates.SettingDelegate
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceSchema
import settings.SettingsStore

/** The user data repository over the account settings store, as the DI builds it (ModuleDefinition kind 19). */
class UserDataRepository(
    val schema: PreferenceSchema,
    val store: SettingsStore,
    val apiClient: ApiClient,
    val delegate: SettingDelegate,
    val appInfo: AppInfo,
    val scope: CoroutineScope,
)
