package app.settings.delegate

import app.result.Result
import app.settings.logging.SettingsLogger
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope

/** The app build's setting delegate (AppSingleDefinitions kind 19): it holds the settings' entries, one per key. */
class AppSettingDelegate(val result: Result, val logger: SettingsLogger, val scope: CoroutineScope) : DataStoreDelegate()
