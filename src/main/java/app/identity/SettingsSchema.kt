/*
 * Builds a set of typed preference bindings over one settings backend and one change listener, all
 * created during construction. Each binding takes a setting from the configuration, a type handler
 * for its value class and a flow of that key's changes. It wraps them in an entry whose state is
 * collected in the given coroutine scope and whose writer puts values back into the backend.
 * Entries built with the false flag go through register to the settings provider, and some are
 * also kept in properties; for entries built with the true flag, only their state is kept. A few
 * values are read once as plain longs, with the default written to the backend first when the key
 * is absent.
 */
package app.identity

import app.settings6.CallbackSettingsListener as BackendChanges
import app.settings6.SettingsBackend
import app.config.ConfigSourceListener
import app.preferences.PreferenceWriter as MappedPreferenceWriter
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcher
import app.settings8.DefaultSettingsProvider as SettingDelegate
import app.entry.SettingEntry
import app.flow12.SettingStateFlow
import prefs.settingFlow
import mapping.preferenceStateIn
import stored.readStoredValue
import app.settings4.EnumMapper
import app.preferences.PreferenceWriter
import app.settings6.typeHandler

/**
 * Takes four things: the configuration that supplies every setting and its key, the backend that
 * holds stored values, the provider that receives registered entries, and the coroutine scope in
 * which each entry's state is collected. The scope is imported under the alias
 * CoroutineDispatcher, so the parameter type is a scope even though the name reads like a
 * dispatcher.
 */
class SettingsSchema(
    appConfig: AppConfig,
    backend: SettingsBackend,
    store: SettingDelegate,
    dispatcher: CoroutineDispatcher,
) : PreferenceStore, ConfigSourceListener {
    /**
     * Set by its initializer before the init block runs, because Kotlin runs property initializers
     * and init blocks in declaration order. register reads this field from inside init, so moving
     * the declaration below the init block would leave it unset when the first entry is
     * registered.
     */
    val store: SettingDelegate = store
    /**
     * Read once during init rather than observed through a flow, so it holds the stored value as
     * it was at construction; later changes in the backend do not reach it.
     */
    val lastSyncTime: Long
    /**
     * This and the other SettingEntry properties hold what register returned for their entry, so
     * each one has also been handed to the provider. The SettingStateFlow properties instead hold
     * only the state of an entry that never goes through register.
     */
    val retryCount: SettingEntry
    /**
     * Bound through the Long type handler with the identity mapping, so stored longs reach the
     * entry's state unchanged.
     */
    val bufferSize: SettingEntry
    /**
     * Bound through the String handler. The entry behind this state is built with the true flag
     * and the writer's last argument 4, the pairing every state-only binding in this class uses.
     */
    val verboseFlag: SettingStateFlow
    val debugFlag: SettingStateFlow
    val gridFlag: SettingStateFlow
    val compactFlag: SettingStateFlow
    /**
     * Bound through the String handler, not a Boolean one, so the entry carries whatever string is
     * stored under its key.
     */
    val phoneFlag: SettingEntry
    /**
     * Bound through the Boolean handler and registered; the property keeps the registered result.
     */
    val addressName: SettingEntry
    val badgeFlag: SettingEntry
    /**
     * Bound through the Long handler, so stored values and writes both go through the long
     * conversion of the type handler.
     */
    val cleanupInterval: SettingEntry
    /**
     * Bound through the Int handler and registered with the provider.
     */
    val pageSize: SettingEntry
    val lastRefreshTime: SettingEntry
    /**
     * This property and the three below it are state-only Boolean bindings, each built in its own
     * init block with the true flag.
     */
    val welcomeShown: SettingStateFlow
    val tipsShown: SettingStateFlow
    val tutorialShown: SettingStateFlow
    val changelogShown: SettingStateFlow
    val keepScreenOn: SettingEntry
    val fullscreen: SettingEntry
    val confirmExit: SettingEntry
    /**
     * The only kept property whose entry maps values in both directions: an enum mapper turns
     * stored strings into state values, and a second one turns them back for the writer.
     */
    val startScreen: SettingEntry
    val showHidden: SettingStateFlow
    val showDetails: SettingStateFlow
    /**
     * A Long state, unlike lastSyncTime above, which is read once; this one follows later backend
     * changes through its flow.
     */
    val lastSessionTime: SettingStateFlow
    /**
     * The setting behind this state comes from calling appConfig.accountId() as a method rather
     * than reading a property, like several others in the account and item groups.
     */
    val accountId: SettingStateFlow
    val accountName: SettingStateFlow
    val accountHandle: SettingStateFlow
    val selectedProfile: SettingStateFlow
    /**
     * The one registered SettingEntry among the state-only properties around it; its Int entry is
     * handed to the provider.
     */
    val launchCount: SettingEntry
    val proEnabled: SettingStateFlow
    val syncOnStart: SettingStateFlow
    val lastQuery: SettingStateFlow
    val searchScope: SettingStateFlow
    val searchHistoryEnabled: SettingStateFlow
    /**
     * Stored through the String handler, so the whole collection lives under a single string value
     * for its key; recentItems and favoriteItems below are bound the same way.
     */
    val pinnedItems: SettingStateFlow
    val recentItems: SettingStateFlow
    val favoriteItems: SettingStateFlow
    val experimentalFeatures: SettingStateFlow
    val lastSeenTime: SettingStateFlow
    /**
     * Bound through the Int handler, and its setting is obtained by calling
     * appConfig.unreadCount().
     */
    val unreadCount: SettingStateFlow
    val lastNotificationTime: SettingStateFlow

    /**
     * The members `PlayerSnapshotAdapter` hands out as a `PlayerSnapshot`: the same settings, paired
     * the same way, as `DefaultSettingsProvider`'s getters (primaryLabel is the level entry, ...).
     */
    @JvmField val durationMillis: Long
    @JvmField val primaryLabel: SettingEntry
    /**
     * Holds the duration setting, bound through the Long handler and registered.
     */
    @JvmField val iconUrl: SettingEntry
    /**
     * Holds the rate setting, bound through the Long handler and registered.
     */
    @JvmField val description: SettingEntry
    /**
     * Holds the token setting, bound through the Boolean handler and registered.
     */
    @JvmField val header: SettingEntry
    @JvmField val badge: SettingEntry
    @JvmField val status: SettingEntry
    /**
     * Holds the count setting, bound through the Long handler and registered.
     */
    @JvmField val border: SettingEntry
    /**
     * Holds the label setting, bound through the String handler and registered; trailer below
     * holds the Int limit setting.
     */
    @JvmField val hint: SettingEntry
    @JvmField val trailer: SettingEntry
    /**
     * Holds only the state of the pin setting through the Boolean handler; the entry behind it is
     * not registered.
     */
    @JvmField val secondaryLabel: SettingStateFlow
    @JvmField val thumbnail: SettingStateFlow
    @JvmField val footer: SettingStateFlow
    @JvmField val caption: SettingStateFlow
    /**
     * Holds the state of the primaryText setting through the String handler, not a time value,
     * whatever the property name.
     */
    @JvmField val timestamp: SettingStateFlow
    @JvmField val actionLabel: SettingStateFlow
    @JvmField val details: SettingStateFlow
    /**
     * Declared with the PlayerSnapshot fields but assigned last in init, after the stored-string
     * states; it is a registered String entry.
     */
    @JvmField val wallpaperHistory: SettingEntry

    /** The stored strings the history manager, the language binding and the artist screen read. */
    @JvmField val cityName: SettingStateFlow
    /**
     * State-only String binding of the regionName setting, built the same way as cityName.
     */
    @JvmField val regionName: SettingStateFlow
    @JvmField val recentArtistIds: SettingStateFlow
    /**
     * This property and the two below it are state-only String bindings of serverUrl, portName and
     * hostName, assigned in that order at the end of init.
     */
    @JvmField val serverUrl: SettingStateFlow
    @JvmField val portName: SettingStateFlow
    @JvmField val hostName: SettingStateFlow

    /**
     * Kotlin requires each val declared above without an initializer to be assigned exactly once
     * here before construction ends. Every such property is assigned by one run block whose last
     * expression is its value.
     */
    init {
        // One listener wraps the backend and is passed to every settingFlow call below, so all
        // flows built here share this single change source. It must exist before the first flow is
        // built.
        val watcher = BackendChanges(backend)
        // Reads the stored value, writing the default first when the key is missing.
        lastSyncTime = run {
            // Example: if the key is absent and the default is the Int 42, contains2 is false, so
            // the default becomes 42L, is written through the Long handler and returned. If the
            // key already holds 7, readStoredValue returns it, and the cast and toLong give 7L. A
            // default that is not a Number makes the cast throw and stops construction.
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastSyncTime
            // Only a missing key triggers the write, so a stored value that equals the default, or
            // is zero, is read back as it is and not overwritten.
            val value = if (!backend.contains2(setting.key())) {
                val initial = (setting.defaultValue() as Number).toLong()
                adapter.putStoredValue(backend, setting.key(), initial)
                initial
            } else {
                // The same key() used in the check above is passed alongside the setting, so the
                // read targets exactly the key that was tested.
                readStoredValue(setting, adapter, backend, setting.key())
            }
            (value as Number).toLong()
        }
        // Seeds the sync source key with its String default when the backend lacks it, using the
        // same contains-then-write step as the sync time above. The block's result is not assigned
        // to any property.
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.syncSource
            val value = if (!backend.contains2(setting.key())) {
                // A default that is not a String makes this cast throw during construction.
                val initial = setting.defaultValue() as String
                adapter.putStoredValue(backend, setting.key(), initial)
                initial
            } else {
                readStoredValue(setting, adapter, backend, setting.key())
            }
            value as String
        }
        // Each block binds a stored preference to an entry: the state is mapped from the
        // observed flow, and the writer maps values back into the backend.
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.primaryKey
            // settingFlow builds the key's flow from the setting, handler, backend and shared
            // watcher. The same source feeds both the entry's state and the writer, which receives
            // it as its fourth argument.
            val source = settingFlow(setting, adapter, backend, watcher)
            // The false flag and the writer's last argument 3 appear together in every registered
            // binding in this class. register hands the entry to the provider, and since no
            // property keeps this one, the provider is the only holder past init.
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.secondaryKey
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // preferenceStateIn applies read to each value from the flow, and write goes to the
            // writer in the slot where other bindings pass the identity lambda { it }. Values in
            // those other bindings move between the flow and the backend unchanged.
            val read = EnumMapper(2)
            val write = EnumMapper(3)
            val adapter = typeHandler(String::class)
            val setting = appConfig.themeName
            val source = settingFlow(setting, adapter, backend, watcher)
            // This mapped binding passes 7 as the writer's last argument; the dark-mode binding
            // below passes 8, and startScreen passes 9. The plain bindings pass 3 or 4.
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 7)))
        }
        run {
            // A second mapped pair, built with 4 and 5, over a String handler; like the theme
            // binding, its registered entry is not kept in a property.
            val read = EnumMapper(4)
            val write = EnumMapper(5)
            val adapter = typeHandler(String::class)
            val setting = appConfig.darkModeFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 8)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.notifyFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.startupSetting
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // Uses the Int handler; with the identity mapping, stored integers reach the entry's
            // state unchanged.
            val adapter = typeHandler(Int::class)
            val setting = appConfig.autoSaveFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.syncFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            // Bound through the Boolean handler and registered only with the provider.
            val setting = appConfig.maxRetries
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // Same registered binding as the blocks before it, but the run block returns register's
        // result, so the property keeps it as well.
        retryCount = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.retryCount
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        bufferSize = run {
            // Long handler with identity mapping; the property keeps the registered entry.
            val adapter = typeHandler(Long::class)
            val setting = appConfig.bufferSize
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // For state-only bindings, the entry is built with the true flag and the writer's last
        // argument 4, and only state() is kept. The entry is not passed to register, so the
        // provider never receives it.
        verboseFlag = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.verboseFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        debugFlag = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.debugFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            // Bound through the Long handler and registered; nothing else in this class keeps the
            // entry.
            val adapter = typeHandler(Long::class)
            val setting = appConfig.traceFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.logFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.cacheFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.cursorSetting
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // The only Float handler in this class; values pass between backend and state
            // unmapped.
            val adapter = typeHandler(Float::class)
            val setting = appConfig.historySize
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            // Bound through the Boolean handler and registered with the provider only.
            val setting = appConfig.localeName
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.layoutFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // Boolean state-only binding; gridFlag and compactFlag are built identically apart from
        // their settings.
        gridFlag = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.gridFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        compactFlag = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.compactFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.colorFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.fontFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Int::class)
            val setting = appConfig.hintFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // Bound through the Int handler and registered with the provider only.
            val adapter = typeHandler(Int::class)
            val setting = appConfig.userName
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.emailName
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The String handler here means that the kept entry's values are strings; it is registered
        // before being stored in the property.
        phoneFlag = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.phoneFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        addressName = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.addressName
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.soundFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.vibrationFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        badgeFlag = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.badgeFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.previewFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.autoplayFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.offlineFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // Long handler, registered and kept. The cleanup interval is observed through its flow,
        // unlike the once-read longs at the start and end of init.
        cleanupInterval = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.cleanupInterval
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        pageSize = run {
            val adapter = typeHandler(Int::class)
            val setting = appConfig.pageSize
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.backupFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.backupTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.restoreFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.exportFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.importFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.exportFormat
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.analyticsFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.crashReportFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.onboardingFlag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            // This block and the timestamp blocks that follow bind Long settings through the Long
            // handler. Each is registered with the provider and none is kept in a property.
            val adapter = typeHandler(Long::class)
            val setting = appConfig.installTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.lastVersion
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.deviceLabel
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastOpenTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The one timestamp in this run of Long bindings whose registered entry is also kept in a
        // property.
        lastRefreshTime = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastRefreshTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastBackupTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastExportTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastImportTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastCleanupTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastPromptTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastReviewTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastUpdateCheckTime
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.sortOrder
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.filterMode
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.languageTag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // This block and the two after it keep Boolean state-only bindings for the welcome, tips
        // and tutorial settings.
        welcomeShown = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.welcomeShown
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        tipsShown = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.tipsShown
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        tutorialShown = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.tutorialShown
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.ratingShown
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        changelogShown = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.changelogShown
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.permissionAsked
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.migrationDone
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        // keepScreenOn, fullscreen and confirmExit are Boolean bindings that are both registered
        // and kept in properties.
        keepScreenOn = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.keepScreenOn
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        fullscreen = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.fullscreen
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        confirmExit = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.confirmExit
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The only mapped binding whose result is kept: the property gets the registered entry
        // built with the mapper pair 6 and 7 and the writer's last argument 9.
        startScreen = run {
            val read = EnumMapper(6)
            val write = EnumMapper(7)
            val adapter = typeHandler(String::class)
            val setting = appConfig.startScreen
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher, read), false, dispatcher, MappedPreferenceWriter(backend, adapter, write, source, 9)))
        }
        showHidden = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.showHidden
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        showDetails = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.showDetails
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // Long state-only binding; later changes under its key reach the property through the
        // flow.
        lastSessionTime = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastSessionTime
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.autoUpdate
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        // The setting is obtained by calling appConfig.accountId() before the handler is created.
        // Past that, the binding is the usual state-only String one.
        accountId = run {
            val setting = appConfig.accountId()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        accountName = run {
            val setting = appConfig.accountName()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        accountHandle = run {
            val setting = appConfig.accountHandle()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        selectedProfile = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.selectedProfile
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val setting = appConfig.sessionLabel()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        // A registered Int binding placed between state-only blocks; its entry reaches the
        // provider and the launchCount property.
        launchCount = run {
            val adapter = typeHandler(Int::class)
            val setting = appConfig.launchCount
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // Boolean state built from the setting that appConfig.proEnabled() returns.
        proEnabled = run {
            val setting = appConfig.proEnabled()
            val adapter = typeHandler(Boolean::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        run {
            val setting = appConfig.trialEnabled()
            val adapter = typeHandler(Boolean::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4))
        }
        syncOnStart = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.syncOnStart
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // String state built from the setting that appConfig.lastQuery() returns.
        lastQuery = run {
            val setting = appConfig.lastQuery()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        searchScope = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.searchScope
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        searchHistoryEnabled = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.searchHistoryEnabled
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The item lists are String state-only bindings over settings obtained from method calls
        // on appConfig.
        pinnedItems = run {
            val setting = appConfig.pinnedItems()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        recentItems = run {
            val setting = appConfig.recentItems()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        favoriteItems = run {
            val setting = appConfig.favoriteItems()
            val adapter = typeHandler(String::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        experimentalFeatures = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.experimentalFeatures
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        lastSeenTime = run {
            val setting = appConfig.lastSeenTime()
            val adapter = typeHandler(Long::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The only state-only binding through the Int handler; its setting comes from
        // appConfig.unreadCount().
        unreadCount = run {
            val setting = appConfig.unreadCount()
            val adapter = typeHandler(Int::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // Last of the main state-only group; the PlayerSnapshot bindings follow.
        lastNotificationTime = run {
            val setting = appConfig.lastNotificationTime()
            val adapter = typeHandler(Long::class)
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }

        // The PlayerSnapshot members, built like the blocks above: the cache lifetime is read once
        // (its default stored first when missing), entries are registered, states are kept.
        durationMillis = run {
            val adapter = typeHandler(Long::class)
            // Same read-or-seed step as lastSyncTime, applied to the cacheTtl setting. For
            // example, an absent key whose default is the Int 500 stores 500L and yields 500L,
            // while a stored 900 yields 900L.
            val setting = appConfig.cacheTtl
            val value = if (!backend.contains2(setting.key())) {
                val initial = (setting.defaultValue() as Number).toLong()
                adapter.putStoredValue(backend, setting.key(), initial)
                initial
            } else {
                readStoredValue(setting, adapter, backend, setting.key())
            }
            (value as Number).toLong()
        }
        // Level setting through the Int handler, registered and kept.
        primaryLabel = run {
            val adapter = typeHandler(Int::class)
            val setting = appConfig.level
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The duration setting goes to the iconUrl field through the Long handler; the field name
        // does not describe the value it holds.
        iconUrl = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.duration
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The rate setting goes to the description field through the Long handler.
        description = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.rate
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The token setting goes to the header field through the Boolean handler.
        header = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.token
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The flag setting goes to the badge field through the Boolean handler.
        badge = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.flag
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The status setting goes to the status field through the Boolean handler, registered like
        // the others in this group.
        status = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.status
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The count setting goes to the border field through the Long handler.
        border = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.count
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The label setting goes to the hint field through the String handler.
        hint = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.label
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The limit setting goes to the trailer field through the Int handler; it is the last
        // registered entry before the state-only PlayerSnapshot fields.
        trailer = run {
            val adapter = typeHandler(Int::class)
            val setting = appConfig.limit
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
        // The pin setting becomes a state-only Boolean binding kept in secondaryLabel.
        secondaryLabel = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.pin
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The lastTime setting becomes a state-only Long binding kept in thumbnail.
        thumbnail = run {
            val adapter = typeHandler(Long::class)
            val setting = appConfig.lastTime
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The secondaryText setting becomes a String state kept in footer.
        footer = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.secondaryText
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The accessKey setting becomes a String state kept in caption; like the others, its entry
        // is not registered.
        caption = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.accessKey
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The primaryText setting becomes a String state kept in timestamp.
        timestamp = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.primaryText
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The lock setting becomes a Boolean state kept in actionLabel.
        actionLabel = run {
            val adapter = typeHandler(Boolean::class)
            val setting = appConfig.lock
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The user setting becomes a String state kept in details, the last PlayerSnapshot state.
        details = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.user
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The stored-string states begin here, each a String handler binding built with the true
        // flag and kept only as state.
        cityName = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.cityName
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        regionName = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.regionName
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // The recent artist ids live under one String key and reach readers as a single string
        // state.
        recentArtistIds = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.recentArtistIds
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // serverUrl, portName and hostName follow the same state-only String pattern over their
        // own settings.
        serverUrl = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.serverUrl
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        portName = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.portName
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        hostName = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.hostName
            val source = settingFlow(setting, adapter, backend, watcher)
            SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, true, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 4)).state()
        }
        // Assigned after all the state bindings: a registered String entry, bound through the
        // identity mapping and kept in wallpaperHistory.
        wallpaperHistory = run {
            val adapter = typeHandler(String::class)
            val setting = appConfig.wallpaperHistory
            val source = settingFlow(setting, adapter, backend, watcher)
            register(SettingEntry(setting.key(), source.preferenceStateIn(dispatcher) { it }, false, dispatcher, PreferenceWriter(backend, adapter, { it }, source, 3)))
        }
    }

    /**
     * Delegates to the provider and returns its result, which the init blocks store in properties.
     * Because it reads the store field, it must only run after that field is set, which the
     * declaration order above ensures.
     */
    fun register(entry: SettingEntry): SettingEntry {
        return store.register(entry)
    }
}
