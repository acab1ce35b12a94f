package app.identity

import app.backend.BackendChanges
import app.settings6.SettingsBackend
import app.config.ConfigSourceListener
import app.converters.MappedPreferenceWriter
import app.coroutines.CoroutineDispatcher
import app.delegate.SettingDelegate
import app.entry.SettingEntry
import app.flow12.SettingStateFlow
import app.flows.SettingFlowFactory
import app.flowutil.FlowMapping
import app.helpers.CommonUtils2
import app.settings4.EnumMapper
import app.preferences.PreferenceWriter
import app.types.SettingTypes

/**
 * Schema that binds each stored preference in `appConfig` to an entry or state flow over
 * `backend`. Most entries are handed to `store` through `register`, while the rest are exposed
 * only as state flows.
 */
class SettingsSchema(
    appConfig: AppConfig,
    backend: SettingsBackend,
    store: SettingDelegate,
    dispatcher: CoroutineDispatcher,
) : PreferenceStore, ConfigSourceListener {
    /**
     * Kept because `register` hands every registered entry to this delegate. Registration depends
     * on it, so it must not be replaced after construction.
     */
    val store: SettingDelegate = store
    val lastSyncTime: Long
    val retryCount: SettingEntry
    val bufferSize: SettingEntry
    val verboseFlag: SettingStateFlow
    val debugFlag: SettingStateFlow
    val gridFlag: SettingStateFlow
    val compactFlag: SettingStateFlow
    val phoneFlag: SettingEntry
    val addressName: SettingEntry
    val badgeFlag: SettingEntry
    val cleanupInterval: SettingEntry
    val pageSize: SettingEntry
    val lastRefreshTime: SettingEntry
    val welcomeShown: SettingStateFlow
    val tipsShown: SettingStateFlow
    val tutorialShown: SettingStateFlow
    val changelogShown: SettingStateFlow
    val keepScreenOn: SettingEntry
    val fullscreen: SettingEntry
    val confirmExit: SettingEntry
    val startScreen: SettingEntry
    val showHidden: SettingStateFlow
    val showDetails: SettingStateFlow
    val lastSessionTime: SettingStateFlow
    val accountId: SettingStateFlow
    val accountName: SettingStateFlow
    val accountHandle: SettingStateFlow
    val selectedProfile: SettingStateFlow
    val launchCount: SettingEntry
    val proEnabled: SettingStateFlow
    val syncOnStart: SettingStateFlow
    val lastQuery: SettingStateFlow
    val searchScope: SettingStateFlow
    val searchHistoryEnabled: SettingStateFlow
    val pinnedItems: SettingStateFlow
    val recentItems: SettingStateFlow
    val favoriteItems: SettingStateFlow
    val experimentalFeatures: SettingStateFlow
    val lastSeenTime: SettingStateFlow
    val unreadCount: SettingStateFlow
    val lastNotificationTime: SettingStateFlow

    init {
        // One watcher is shared by every `observe` call below, so all sources see change
        // notifications from the same `backend`.
        val watcher = BackendChanges(backend)
        // Reads the stored value, writing the default first when the key is missing.
        lastSyncTime = run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastSyncTime
            // When the key is absent, the default is written before it is returned. Later reads
            // and observers then find a stored value instead of falling back to the default again.
            val value = if (!backend.contains(setting.key())) {
                // The default is cast to `Number` rather than `Long`, so a default declared as
                // another numeric type still works. For example, an `Int` of 0 becomes `0L`.
                val initial = (setting.defaultValue().invoke() as Number).toLong()
                adapter.write(backend, setting.key(), initial)
                initial
            } else {
                // Only reached when the key already exists, so the cached path never has to handle
                // a missing key.
                CommonUtils2.resolveCached(setting, adapter, backend, setting.key())
            }
            (value as Number).toLong()
        }
        // The result of this block is discarded. It runs only so the default for `syncSource` gets
        // written to `backend` when the key is missing.
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.syncSource
            val value = if (!backend.contains(setting.key())) {
                val initial = setting.defaultValue().invoke() as String
                adapter.write(backend, setting.key(), initial)
                initial
            } else {
                CommonUtils2.resolveCached(setting, adapter, backend, setting.key())
            }
            value as String
        }
        // Each block binds a stored preference to an entry: the state is mapped from the
        // observed flow, and the writer maps values back into the backend.
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.primaryKey
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // The identity mapping in both directions means the stored value reaches the entry
            // unchanged. Registered entries pass `false` and a writer argument of 3, and every
            // other `register` call below follows the same pattern.
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.secondaryKey
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // Reading and writing use separate mappers with different arguments, because the
            // stored string and the entry value are converted in opposite directions. Keep each
            // pair together when editing.
            val read = EnumMapper(2)
            val write = EnumMapper(3)
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.themeName
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // `MappedPreferenceWriter` takes the write mapper in place of the identity lambda. Its
            // final argument, 7, differs from the 3 used by plain writers.
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 7)))
        }
        run {
            val read = EnumMapper(4)
            val write = EnumMapper(5)
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.darkModeFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // Same shape as the block above, but with mappers 4 and 5 and writer argument 8. The
            // numbers must stay paired with this key.
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 8)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.notifyFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.startupSetting
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Int::class)
            val setting = appConfig.autoSaveFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.syncFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.maxRetries
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The property holds whatever `store.register` returns, not necessarily the instance built
        // here. Callers should therefore use this property rather than construct the entry again.
        retryCount = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.retryCount
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        bufferSize = run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.bufferSize
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        verboseFlag = run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.verboseFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // State-only entries pass `true` and writer argument 4 and are never registered. Only
            // `state()` is kept, so the entry object itself is reachable only through that flow.
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        debugFlag = run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.debugFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.traceFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.logFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.cacheFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.cursorSetting
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Float::class)
            val setting = appConfig.historySize
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.localeName
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.layoutFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        gridFlag = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.gridFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        compactFlag = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.compactFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.colorFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.fontFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Int::class)
            val setting = appConfig.hintFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Int::class)
            val setting = appConfig.userName
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.emailName
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        phoneFlag = run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.phoneFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        addressName = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.addressName
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.soundFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.vibrationFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        badgeFlag = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.badgeFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.previewFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.autoplayFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.offlineFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        cleanupInterval = run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.cleanupInterval
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        pageSize = run {
            val adapter = SettingTypes.forClass(Int::class)
            val setting = appConfig.pageSize
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.backupFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.backupTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.restoreFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.exportFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.importFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.exportFormat
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.analyticsFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.crashReportFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.onboardingFlag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.installTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.lastVersion
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.deviceLabel
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastOpenTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        lastRefreshTime = run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastRefreshTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastBackupTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastExportTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastImportTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastCleanupTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastPromptTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastReviewTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastUpdateCheckTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.sortOrder
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // This entry is built but neither registered nor stored. Anything it does must happen
            // inside its constructor, because no reference to it survives this block.
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.filterMode
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.languageTag
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        welcomeShown = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.welcomeShown
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        tipsShown = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.tipsShown
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        tutorialShown = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.tutorialShown
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.ratingShown
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            // Built and dropped like the block for `sortOrder`. Only the constructor's side
            // effects remain.
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        changelogShown = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.changelogShown
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.permissionAsked
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.migrationDone
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        keepScreenOn = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.keepScreenOn
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        fullscreen = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.fullscreen
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        confirmExit = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.confirmExit
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        startScreen = run {
            // Same two-mapper scheme as `themeName`, here with mappers 6 and 7 and writer argument
            // 9.
            val read = EnumMapper(6)
            val write = EnumMapper(7)
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.startScreen
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 9)))
        }
        showHidden = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.showHidden
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        showDetails = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.showDetails
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        lastSessionTime = run {
            val adapter = SettingTypes.forClass(Long::class)
            val setting = appConfig.lastSessionTime
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.autoUpdate
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        accountId = run {
            // `accountId` is obtained by a call rather than a property read. The setting is
            // fetched before the adapter, but neither step depends on the other.
            val setting = appConfig.accountId()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        accountName = run {
            val setting = appConfig.accountName()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        accountHandle = run {
            val setting = appConfig.accountHandle()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        selectedProfile = run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.selectedProfile
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val setting = appConfig.sessionLabel()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        launchCount = run {
            val adapter = SettingTypes.forClass(Int::class)
            val setting = appConfig.launchCount
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        proEnabled = run {
            val setting = appConfig.proEnabled()
            val adapter = SettingTypes.forClass(Boolean::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val setting = appConfig.trialEnabled()
            val adapter = SettingTypes.forClass(Boolean::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        syncOnStart = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.syncOnStart
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        lastQuery = run {
            val setting = appConfig.lastQuery()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        searchScope = run {
            val adapter = SettingTypes.forClass(String::class)
            val setting = appConfig.searchScope
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        searchHistoryEnabled = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.searchHistoryEnabled
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        pinnedItems = run {
            val setting = appConfig.pinnedItems()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        recentItems = run {
            val setting = appConfig.recentItems()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        favoriteItems = run {
            val setting = appConfig.favoriteItems()
            val adapter = SettingTypes.forClass(String::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        experimentalFeatures = run {
            val adapter = SettingTypes.forClass(Boolean::class)
            val setting = appConfig.experimentalFeatures
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        lastSeenTime = run {
            val setting = appConfig.lastSeenTime()
            val adapter = SettingTypes.forClass(Long::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        unreadCount = run {
            val setting = appConfig.unreadCount()
            val adapter = SettingTypes.forClass(Int::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        lastNotificationTime = run {
            val setting = appConfig.lastNotificationTime()
            val adapter = SettingTypes.forClass(Long::class)
            val source = SettingFlowFactory.observe(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), FlowMapping.mapIn(source, dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
    }

    /**
     * Returns the delegate's result, which the properties above keep. Every registered entry
     * therefore passes through `store` exactly once, during `init`.
     */
    fun register(entry: SettingEntry): SettingEntry {
        return store.register(entry)
    }
}
