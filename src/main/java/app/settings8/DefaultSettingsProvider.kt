/*
 * Builds, while the object is constructed, every setting this provider serves from an AppConfig
 * and a SettingsBackend, then hands them out through the PlayerSnapshot overrides. For each config
 * setting the constructor asks the backend whether its key is present; if so it wraps the stored
 * value and the key in a SettingValue, otherwise it keeps the config setting as given, and then
 * turns that into a flow and a SettingEntry tied to the executor scope. Entries built with false
 * and a PreferenceUpdater go to the registry through register, and some of the results are kept in
 * fields. Entries built with true and a PreferenceWriter are never registered; their state() flow
 * is checked for null and sometimes kept. All of this runs once in init, top to bottom, and the
 * getters only return fields.
 */
package app.settings8

import app.timer.ApiClient
import kotlin.checkNotNull as discardReceiver
import app.entry.SettingEntry
import app.flow12.SettingStateFlow
import stored.readStoredValue
import app.identity.AppConfig
import app.preferences.PreferenceWriter
import datastore.DataStoreDelegate as SettingDelegate
import app.resource.ResourceRef
import prefs.settingFlow
import app.settings5.PreferenceUpdater
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import app.settings6.typeHandler
import mapping.preferenceStateIn
import model.SettingValue
import kotlinx.coroutines.CoroutineScope as E_2
import kotlinx.coroutines.flow.StateFlow

/**
 * config supplies each setting's key and default, context is the backend every read and seed write
 * goes through, apiClient is only initialized, registry receives the registered entries, and
 * executor is the CoroutineScope passed to every state flow and entry.
 */
class DefaultSettingsProvider(config: AppConfig, context: SettingsBackend, apiClient: ApiClient, registry: SettingDelegate, resourceRef: ResourceRef, executor: E_2) : PlayerSnapshot {
    /**
     * Kept as a field, but the constructor body reads and writes through the parameter of the same
     * name, which refers to the same backend.
     */
    private val context: SettingsBackend
    private val registry: SettingDelegate
    private val executor: E_2
    /**
     * One listener over the backend, shared by every settingFlow call below; it must exist before
     * the first flow is built, which is why it is created right after the fields are assigned.
     */
    private val store: CallbackSettingsListener
    /**
     * Read once in init and never updated, so a later change to the stored value under this key is
     * not seen by this instance; getDurationMillis returns it.
     */
    val cacheTtl: Long
    /**
     * Holds whatever register returned for the config.token entry, not necessarily the entry built
     * here; getHeader returns it.
     */
    private val tokenSetting: SettingEntry
    /**
     * The registered entry for config.count, as returned by register; getBorder returns it.
     */
    private val countSetting: SettingEntry
    /**
     * State flow of the config.primaryText entry, which is never passed to the registry;
     * getTimestamp returns it.
     */
    private val primarySetting: SettingStateFlow
    /**
     * State flow of the unregistered config.secondaryText entry; getFooter returns it.
     */
    private val secondarySetting: SettingStateFlow
    /**
     * The registered entry for config.flag; getBadge returns it.
     */
    private val flagSetting: SettingEntry
    /**
     * The registered entry for config.label; getHint returns it.
     */
    private val labelSetting: SettingEntry
    /**
     * The registered entry for config.level; getPrimaryLabel returns it.
     */
    private val levelSetting: SettingEntry
    /**
     * The registered entry for config.status; both getStatus and enabledState read it.
     */
    private val boolSetting: SettingEntry
    /**
     * The registered entry for config.duration; getIconUrl returns it.
     */
    private val durationSetting: SettingEntry
    /**
     * The registered entry for config.limit; getTrailer returns it.
     */
    private val limitSetting: SettingEntry
    /**
     * State flow of the unregistered config.lock entry; getActionLabel returns it.
     */
    private val lockSetting: SettingStateFlow
    /**
     * State flow of the unregistered config.pin entry; getSecondaryLabel returns it.
     */
    private val pinSetting: SettingStateFlow
    /**
     * The registered entry for config.rate; getDescription returns it.
     */
    private val rateSetting: SettingEntry
    /**
     * State flow of the unregistered config.accessKey entry; getCaption returns it.
     */
    private val keySetting: SettingStateFlow
    /**
     * State flow of the unregistered config.user entry; getDetails returns it.
     */
    private val userSetting: SettingStateFlow
    /**
     * State flow of the unregistered config.lastTime entry; getThumbnail returns it.
     */
    private val lastSetting: SettingStateFlow
    /**
     * The registered entry for config.wallpaperHistory; wallpaperHistorySetting returns it.
     */
    private val historySetting: SettingEntry
    /**
     * Every val field above is assigned exactly once in this block, and no path skips an
     * assignment; Kotlin rejects the class if one is left unassigned, so moving or removing a
     * block must keep its field assignment.
     */
    init {
        this.context = context
        this.registry = registry
        this.executor = executor
        // Built from the constructor parameter, so it does not depend on the field assignment just
        // above.
        this.store = CallbackSettingsListener(context)
        val longType = typeHandler(Long::class)
        val longSetting = config.cacheTtl
        // Unlike the later settings, a missing key here is seeded: the default is written to the
        // backend and then used. For example, with no stored key and a default of 300, 300 is
        // written under the key and cacheTtl becomes 300L; with a stored 900, the stored value is
        // used and nothing is written.
        val longValue = if (!context.contains2(longSetting.key)) {
            // defaultValue() may return any Number subtype; toLong turns an Int 300 into 300L and
            // truncates a Double 12.9 to 12.
            val defaultValue = (longSetting.defaultValue() as Number).toLong()
            longType.putStoredValue(context, longSetting.key, defaultValue)
            defaultValue
        } else {
            readStoredValue(longSetting, longType, context, longSetting.key)
        }
        // The branch results share no narrower type than Any, so the value is cast again; a stored
        // value that is not a Number throws ClassCastException here and aborts construction.
        this.cacheTtl = (longValue as Number).toLong()
        val stringType = typeHandler(String::class)
        val stringSetting = config.initialText
        // When the key is absent, the config default is written to the backend; no flow, entry or
        // field is created for this setting.
        if (!context.contains2(stringSetting.key)) {
            val defaultValue = stringSetting.defaultValue() as String
            stringType.putStoredValue(context, stringSetting.key, defaultValue)
            defaultValue
        } else {
            readStoredValue(stringSetting, stringType, context, stringSetting.key)
        }
        // A stored value replaces the config default before the setting's flow is created;
        // each registration below returns the type used to read the next setting.
        val stringType2 = typeHandler(String::class)
        val endpointSetting = config.endpoint
        // Here an absent key is not seeded: the config setting is used unchanged and nothing is
        // written to the backend, the pattern every later block follows.
        val normalizedEndpoint = if (context.contains2(endpointSetting.key)) {
            val endpointKey = endpointSetting.key
            // The stored value is wrapped with the same key, so normalizedEndpoint.key equals
            // endpointSetting.key in both branches.
            SettingValue(readStoredValue(endpointSetting, stringType2, context, endpointSetting.key), endpointKey)
        } else {
            endpointSetting
        }
        val endpointType = typeHandler(String::class)
        // The flow is built from the normalized setting with a separate handler from the one used
        // for the read, and it shares the listener held in store.
        val endpointFlow = settingFlow(normalizedEndpoint, endpointType, context, this.store)
        // The key, the scoped state flow with its mapper, the false flag, the scope, and a
        // PreferenceUpdater over the same flow are passed; false entries in this constructor
        // always pair with a PreferenceUpdater given 1.
        val endpointEntry = SettingEntry(normalizedEndpoint.key, endpointFlow.preferenceStateIn(executor, TextKey.endpointMapper), false, executor, PreferenceUpdater(context, endpointType, TextKey.endpointUpdate, endpointFlow, 1))
        // The value register returns is not kept for the endpoint, so nothing in this class refers
        // to the entry afterwards.
        register(endpointEntry)
        // Runs once, after the endpoint entry is registered and before the sync entry is built, so
        // at this moment the registry has received only the endpoint entry from this constructor.
        apiClient.initialize()
        val boolType = typeHandler(Boolean::class)
        val boolSetting = config.syncEnabled
        val normalizedBool = if (context.contains2(boolSetting.key)) {
            val boolKey = boolSetting.key
            SettingValue(readStoredValue(boolSetting, boolType, context, boolSetting.key), boolKey)
        } else {
            boolSetting
        }
        val boolFlowType = typeHandler(Boolean::class)
        val boolFlow = settingFlow(normalizedBool, boolFlowType, context, this.store)
        val boolEntry = SettingEntry(normalizedBool.key, boolFlow.preferenceStateIn(executor, FlagKey.syncEnabledMapper), false, executor, PreferenceUpdater(context, boolFlowType, FlagKey.syncEnabledUpdate, boolFlow, 1))
        // From here on, each register step both consumes the entry just built and yields
        // the type used to resolve the next setting's stored value. Reordering these blocks
        // changes which type reads which key.
        val boolReadType2 = register(boolEntry).let { typeHandler(Boolean::class) }
        val boolSetting2 = config.alertsEnabled
        val normalizedBool2 = if (context.contains2(boolSetting2.key)) {
            val boolKey2 = boolSetting2.key
            SettingValue(readStoredValue(boolSetting2, boolReadType2, context, boolSetting2.key), boolKey2)
        } else {
            boolSetting2
        }
        val boolType2 = typeHandler(Boolean::class)
        val boolFlow2 = settingFlow(normalizedBool2, boolType2, context, this.store)
        val boolEntry2 = SettingEntry(normalizedBool2.key, boolFlow2.preferenceStateIn(executor, FlagKey.alertsEnabledMapper), false, executor, PreferenceUpdater(context, boolType2, CountKey.alertsEnabledUpdate, boolFlow2, 1))
        // Registers the alertsEnabled entry, drops the returned entry, and obtains the Boolean
        // handler that reads previewEnabled.
        val boolReadType3 = register(boolEntry2).let { typeHandler(Boolean::class) }
        val boolSetting3 = config.previewEnabled
        val normalizedBool3 = if (context.contains2(boolSetting3.key)) {
            val boolKey3 = boolSetting3.key
            SettingValue(readStoredValue(boolSetting3, boolReadType3, context, boolSetting3.key), boolKey3)
        } else {
            boolSetting3
        }
        val boolType3 = typeHandler(Boolean::class)
        val boolFlow3 = settingFlow(normalizedBool3, boolType3, context, this.store)
        val boolEntry3 = SettingEntry(normalizedBool3.key, boolFlow3.preferenceStateIn(executor, CountKey.previewEnabledMapper), false, executor, PreferenceUpdater(context, boolType3, CountKey.previewEnabledUpdate, boolFlow3, 1))
        // Registers previewEnabled and yields the Boolean handler that reads historyEnabled.
        val boolReadType4 = register(boolEntry3).let { typeHandler(Boolean::class) }
        val boolSetting4 = config.historyEnabled
        val normalizedBool4 = if (context.contains2(boolSetting4.key)) {
            val boolKey4 = boolSetting4.key
            SettingValue(readStoredValue(boolSetting4, boolReadType4, context, boolSetting4.key), boolKey4)
        } else {
            boolSetting4
        }
        val boolType4 = typeHandler(Boolean::class)
        val boolFlow4 = settingFlow(normalizedBool4, boolType4, context, this.store)
        val boolEntry4 = SettingEntry(normalizedBool4.key, boolFlow4.preferenceStateIn(executor, CountKey.historyEnabledMapper), false, executor, PreferenceUpdater(context, boolType4, TextKey.historyEnabledUpdate, boolFlow4, 1))
        // Registers historyEnabled and yields the Boolean handler used to read and resolve the
        // token setting.
        val boolReadType5 = register(boolEntry4).let { typeHandler(Boolean::class) }
        val boolSetting5 = config.token
        // The condition is negated compared with the blocks above, but the outcome matches: an
        // absent key keeps the config setting, and a present key wraps the stored value.
        val normalizedBool5 = if (!context.contains2(boolSetting5.key)) {
            boolSetting5
        } else {
            val boolKey5 = boolSetting5.key
            SettingValue(readStoredValue(boolSetting5, boolReadType5, context, boolSetting5.key), boolKey5)
        }
        val boolType5 = typeHandler(Boolean::class)
        val boolFlow5 = settingFlow(normalizedBool5, boolType5, context, this.store)
        val boolEntry5 = SettingEntry(normalizedBool5.key, boolFlow5.preferenceStateIn(executor, TextKey.tokenMapper), false, executor, PreferenceUpdater(context, boolType5, TextKey.tokenUpdate, boolFlow5, 1))
        // The field takes register's return value, so it holds whatever registry.add gives back
        // for this entry.
        this.tokenSetting = register(boolEntry5)
        val longType3 = typeHandler(Long::class)
        val longSetting2 = config.count
        // config.count is read with the Long handler created just above, not one derived from a
        // register call.
        val normalizedLong = if (!context.contains2(longSetting2.key)) {
            longSetting2
        } else {
            val longKey = longSetting2.key
            SettingValue(readStoredValue(longSetting2, longType3, context, longSetting2.key), longKey)
        }
        val longFlowType = typeHandler(Long::class)
        val longFlow = settingFlow(normalizedLong, longFlowType, context, this.store)
        val longEntry = SettingEntry(normalizedLong.key, longFlow.preferenceStateIn(executor, TextKey.countMapper), false, executor, PreferenceUpdater(context, longFlowType, TextKey.countUpdate, longFlow, 1))
        // Kept in countSetting for getBorder.
        this.countSetting = register(longEntry)
        val stringType3 = typeHandler(String::class)
        val stringSetting2 = config.primaryText
        // config.primaryText follows the same stored-or-default choice and is then built as a
        // writer entry instead of a registered one.
        val normalizedString = if (!context.contains2(stringSetting2.key)) {
            stringSetting2
        } else {
            val stringKey = stringSetting2.key
            SettingValue(readStoredValue(stringSetting2, stringType3, context, stringSetting2.key), stringKey)
        }
        val stringFlowType = typeHandler(String::class)
        val stringFlow = settingFlow(normalizedString, stringFlowType, context, this.store)
        // Built with true and a PreferenceWriter given 8; true entries in this constructor always
        // pair with a PreferenceWriter given 8 and are never passed to register.
        val stringEntry = SettingEntry(normalizedString.key, stringFlow.preferenceStateIn(executor, TimeKey.primaryTextMapper), true, executor, PreferenceWriter(context, stringFlowType, TimeKey.primaryTextUpdate, stringFlow, 8))
        val stateStringSetting = stringEntry.state()
        // checkNotNull under an alias: if state() returns null, an IllegalStateException aborts
        // construction before the field below is set.
        discardReceiver(stateStringSetting)
        this.primarySetting = stateStringSetting
        val stringType4 = typeHandler(String::class)
        val stringSetting3 = config.secondaryText
        // config.secondaryText follows the same path as primaryText: read, flow, writer entry,
        // checked state.
        val normalizedString2 = if (!context.contains2(stringSetting3.key)) {
            stringSetting3
        } else {
            val stringKey2 = stringSetting3.key
            SettingValue(readStoredValue(stringSetting3, stringType4, context, stringSetting3.key), stringKey2)
        }
        val stringFlowType2 = typeHandler(String::class)
        val stringFlow2 = settingFlow(normalizedString2, stringFlowType2, context, this.store)
        val stringEntry2 = SettingEntry(normalizedString2.key, stringFlow2.preferenceStateIn(executor, TimeKey.secondaryTextMapper), true, executor, PreferenceWriter(context, stringFlowType2, TimeKey.secondaryTextUpdate, stringFlow2, 8))
        val stateStringSetting2 = stringEntry2.state()
        discardReceiver(stateStringSetting2)
        this.secondarySetting = stateStringSetting2
        val floatType = typeHandler(Float::class)
        val floatSetting = config.scale
        // config.scale is registered below, but neither the entry nor register's result is stored
        // in a field.
        val normalizedFloat = if (!context.contains2(floatSetting.key)) {
            floatSetting
        } else {
            val floatKey = floatSetting.key
            SettingValue(readStoredValue(floatSetting, floatType, context, floatSetting.key), floatKey)
        }
        val floatFlowType = typeHandler(Float::class)
        val floatFlow = settingFlow(normalizedFloat, floatFlowType, context, this.store)
        val floatEntry = SettingEntry(normalizedFloat.key, floatFlow.preferenceStateIn(executor, TextKey.scaleMapper), false, executor, PreferenceUpdater(context, floatFlowType, TextKey.scaleUpdate, floatFlow, 1))
        // After registering the scale entry, an Int handler is obtained to read config.minLevel.
        val intReadType = register(floatEntry).let { typeHandler(Int::class) }
        val intSetting = config.minLevel
        val normalizedInt = if (!context.contains2(intSetting.key)) {
            intSetting
        } else {
            val intKey = intSetting.key
            SettingValue(readStoredValue(intSetting, intReadType, context, intSetting.key), intKey)
        }
        val intType = typeHandler(Int::class)
        val intFlow = settingFlow(normalizedInt, intType, context, this.store)
        val intEntry = SettingEntry(normalizedInt.key, intFlow.preferenceStateIn(executor, TextKey.minLevelMapper), false, executor, PreferenceUpdater(context, intType, TextKey.minLevelUpdate, intFlow, 1))
        // Registers minLevel and yields the Int handler that reads maxLevel.
        val intReadType2 = register(intEntry).let { typeHandler(Int::class) }
        val intSetting2 = config.maxLevel
        val normalizedInt2 = if (!context.contains2(intSetting2.key)) {
            intSetting2
        } else {
            val intKey2 = intSetting2.key
            SettingValue(readStoredValue(intSetting2, intReadType2, context, intSetting2.key), intKey2)
        }
        val intType2 = typeHandler(Int::class)
        val intFlow2 = settingFlow(normalizedInt2, intType2, context, this.store)
        val intEntry2 = SettingEntry(normalizedInt2.key, intFlow2.preferenceStateIn(executor, TextKey.maxLevelMapper), false, executor, PreferenceUpdater(context, intType2, TextKey.maxLevelUpdate, intFlow2, 1))
        // Registers maxLevel and yields the Boolean handler that reads autoRefresh.
        val boolReadType6 = register(intEntry2).let { typeHandler(Boolean::class) }
        val boolSetting6 = config.autoRefresh
        val normalizedBool6 = if (!context.contains2(boolSetting6.key)) {
            boolSetting6
        } else {
            val boolKey6 = boolSetting6.key
            SettingValue(readStoredValue(boolSetting6, boolReadType6, context, boolSetting6.key), boolKey6)
        }
        val boolType6 = typeHandler(Boolean::class)
        val boolFlow6 = settingFlow(normalizedBool6, boolType6, context, this.store)
        val boolEntry6 = SettingEntry(normalizedBool6.key, boolFlow6.preferenceStateIn(executor, TextKey.autoRefreshMapper), false, executor, PreferenceUpdater(context, boolType6, TextKey.autoRefreshUpdate, boolFlow6, 1))
        // Registers autoRefresh and yields the String handler that reads title.
        val stringReadType3 = register(boolEntry6).let { typeHandler(String::class) }
        val stringSetting4 = config.title
        val normalizedString3 = if (!context.contains2(stringSetting4.key)) {
            stringSetting4
        } else {
            val stringKey3 = stringSetting4.key
            SettingValue(readStoredValue(stringSetting4, stringReadType3, context, stringSetting4.key), stringKey3)
        }
        val titleType = typeHandler(String::class)
        val stringFlow3 = settingFlow(normalizedString3, titleType, context, this.store)
        val stringEntry3 = SettingEntry(normalizedString3.key, stringFlow3.preferenceStateIn(executor, TextKey.titleMapper), false, executor, PreferenceUpdater(context, titleType, TextKey.titleUpdate, stringFlow3, 1))
        // Registers title and yields the Long handler that reads startTime.
        val longReadType2 = register(stringEntry3).let { typeHandler(Long::class) }
        val longSetting3 = config.startTime
        val normalizedLong2 = if (!context.contains2(longSetting3.key)) {
            longSetting3
        } else {
            val longKey2 = longSetting3.key
            SettingValue(readStoredValue(longSetting3, longReadType2, context, longSetting3.key), longKey2)
        }
        val longType4 = typeHandler(Long::class)
        val longFlow2 = settingFlow(normalizedLong2, longType4, context, this.store)
        val longEntry2 = SettingEntry(normalizedLong2.key, longFlow2.preferenceStateIn(executor, TextKey.startTimeMapper), false, executor, PreferenceUpdater(context, longType4, TextKey.startTimeUpdate, longFlow2, 1))
        // Registers startTime and yields the String handler that reads subtitle.
        val stringReadType5 = register(longEntry2).let { typeHandler(String::class) }
        val stringSetting5 = config.subtitle
        val normalizedString4 = if (!context.contains2(stringSetting5.key)) {
            stringSetting5
        } else {
            val stringKey5 = stringSetting5.key
            SettingValue(readStoredValue(stringSetting5, stringReadType5, context, stringSetting5.key), stringKey5)
        }
        val subtitleType = typeHandler(String::class)
        val stringFlow4 = settingFlow(normalizedString4, subtitleType, context, this.store)
        val stringEntry4 = SettingEntry(normalizedString4.key, stringFlow4.preferenceStateIn(executor, TextKey.subtitleMapper), false, executor, PreferenceUpdater(context, subtitleType, TextKey.subtitleUpdate, stringFlow4, 1))
        // Registers subtitle and yields the Boolean handler that reads config.flag.
        val boolReadType7 = register(stringEntry4).let { typeHandler(Boolean::class) }
        val boolSetting7 = config.flag
        val normalizedBool7 = if (!context.contains2(boolSetting7.key)) {
            boolSetting7
        } else {
            val boolKey9 = boolSetting7.key
            SettingValue(readStoredValue(boolSetting7, boolReadType7, context, boolSetting7.key), boolKey9)
        }
        val boolType7 = typeHandler(Boolean::class)
        val boolFlow7 = settingFlow(normalizedBool7, boolType7, context, this.store)
        val boolEntry7 = SettingEntry(normalizedBool7.key, boolFlow7.preferenceStateIn(executor, TextKey.flagMapper), false, executor, PreferenceUpdater(context, boolType7, TextKey.flagUpdate, boolFlow7, 1))
        // Kept in flagSetting for getBadge.
        this.flagSetting = register(boolEntry7)
        val boolSetting8 = config.debugMode
        // Here and in several blocks below, the read type comes straight from typeHandler
        // rather than from the previous entry's registration step.
        val boolType8 = typeHandler(Boolean::class)
        val normalizedBool8 = if (!context.contains2(boolSetting8.key)) {
            boolSetting8
        } else {
            val boolKey11 = boolSetting8.key
            SettingValue(readStoredValue(boolSetting8, boolType8, context, boolSetting8.key), boolKey11)
        }
        val debugModeType = typeHandler(Boolean::class)
        val boolFlow8 = settingFlow(normalizedBool8, debugModeType, context, this.store)
        val boolEntry8 = SettingEntry(normalizedBool8.key, boolFlow8.preferenceStateIn(executor, TextKey.debugModeMapper), false, executor, PreferenceUpdater(context, debugModeType, TextKey.debugModeUpdate, boolFlow8, 1))
        // Registers debugMode, drops the returned entry, and yields the String handler that reads
        // config.label.
        val stringReadType6 = register(boolEntry8).let { typeHandler(String::class) }
        val stringSetting6 = config.label
        val normalizedString5 = if (!context.contains2(stringSetting6.key)) {
            stringSetting6
        } else {
            val stringKey6 = stringSetting6.key
            SettingValue(readStoredValue(stringSetting6, stringReadType6, context, stringSetting6.key), stringKey6)
        }
        val stringType6 = typeHandler(String::class)
        val stringFlow5 = settingFlow(normalizedString5, stringType6, context, this.store)
        val stringEntry5 = SettingEntry(normalizedString5.key, stringFlow5.preferenceStateIn(executor, TextKey.labelMapper), false, executor, PreferenceUpdater(context, stringType6, TextKey.labelUpdate, stringFlow5, 1))
        // Kept in labelSetting for getHint.
        this.labelSetting = register(stringEntry5)
        val boolSetting9 = config.showHints
        // Each block from here to the lock setting either derives its read handler from the
        // previous register call or creates it directly; both resolve to typeHandler with the same
        // class.
        val boolType9 = typeHandler(Boolean::class)
        val normalizedBool9 = if (!context.contains2(boolSetting9.key)) {
            boolSetting9
        } else {
            val boolKey12 = boolSetting9.key
            SettingValue(readStoredValue(boolSetting9, boolType9, context, boolSetting9.key), boolKey12)
        }
        val showHintsType = typeHandler(Boolean::class)
        val boolFlow9 = settingFlow(normalizedBool9, showHintsType, context, this.store)
        val boolEntry9 = SettingEntry(normalizedBool9.key, boolFlow9.preferenceStateIn(executor, TextKey.showHintsMapper), false, executor, PreferenceUpdater(context, showHintsType, TextKey.showHintsUpdate, boolFlow9, 1))
        // Registers showHints and yields the Int handler that reads config.level.
        val intReadType3 = register(boolEntry9).let { typeHandler(Int::class) }
        val intSetting3 = config.level
        val normalizedInt3 = if (!context.contains2(intSetting3.key)) {
            intSetting3
        } else {
            val intKey5 = intSetting3.key
            SettingValue(readStoredValue(intSetting3, intReadType3, context, intSetting3.key), intKey5)
        }
        val intType3 = typeHandler(Int::class)
        val intFlow3 = settingFlow(normalizedInt3, intType3, context, this.store)
        val intEntry3 = SettingEntry(normalizedInt3.key, intFlow3.preferenceStateIn(executor, TextKey.levelMapper), false, executor, PreferenceUpdater(context, intType3, FlagKey.levelUpdate, intFlow3, 1))
        // Kept in levelSetting, which getPrimaryLabel returns.
        this.levelSetting = register(intEntry3)
        val boolSetting10 = config.status
        val boolType10 = typeHandler(Boolean::class)
        val normalizedBool10 = if (!context.contains2(boolSetting10.key)) {
            boolSetting10
        } else {
            val boolKey13 = boolSetting10.key
            SettingValue(readStoredValue(boolSetting10, boolType10, context, boolSetting10.key), boolKey13)
        }
        val statusType = typeHandler(Boolean::class)
        val boolFlow10 = settingFlow(normalizedBool10, statusType, context, this.store)
        val boolEntry10 = SettingEntry(normalizedBool10.key, boolFlow10.preferenceStateIn(executor, FlagKey.statusMapper), false, executor, PreferenceUpdater(context, statusType, FlagKey.statusUpdate, boolFlow10, 1))
        // Kept in boolSetting; enabledState casts this entry's state to StateFlow<Boolean>, so
        // this setting must produce Boolean values.
        this.boolSetting = register(boolEntry10)
        val longSetting4 = config.duration
        val longType5 = typeHandler(Long::class)
        val normalizedLong3 = if (!context.contains2(longSetting4.key)) {
            longSetting4
        } else {
            val longKey5 = longSetting4.key
            SettingValue(readStoredValue(longSetting4, longType5, context, longSetting4.key), longKey5)
        }
        val durationType = typeHandler(Long::class)
        val longFlow3 = settingFlow(normalizedLong3, durationType, context, this.store)
        val longEntry3 = SettingEntry(normalizedLong3.key, longFlow3.preferenceStateIn(executor, FlagKey.durationMapper), false, executor, PreferenceUpdater(context, durationType, FlagKey.durationUpdate, longFlow3, 1))
        // Kept in durationSetting for getIconUrl.
        this.durationSetting = register(longEntry3)
        val intSetting4 = config.limit
        val intType4 = typeHandler(Int::class)
        val normalizedInt4 = if (!context.contains2(intSetting4.key)) {
            intSetting4
        } else {
            val intKey6 = intSetting4.key
            SettingValue(readStoredValue(intSetting4, intType4, context, intSetting4.key), intKey6)
        }
        val limitType = typeHandler(Int::class)
        val intFlow4 = settingFlow(normalizedInt4, limitType, context, this.store)
        val intEntry4 = SettingEntry(normalizedInt4.key, intFlow4.preferenceStateIn(executor, FlagKey.limitMapper), false, executor, PreferenceUpdater(context, limitType, FlagKey.limitUpdate, intFlow4, 1))
        // Kept in limitSetting for getTrailer.
        this.limitSetting = register(intEntry4)
        val longSetting5 = config.endTime
        val longType6 = typeHandler(Long::class)
        val normalizedLong4 = if (!context.contains2(longSetting5.key)) {
            longSetting5
        } else {
            val longKey6 = longSetting5.key
            SettingValue(readStoredValue(longSetting5, longType6, context, longSetting5.key), longKey6)
        }
        val endTimeType = typeHandler(Long::class)
        val longFlow4 = settingFlow(normalizedLong4, endTimeType, context, this.store)
        val longEntry4 = SettingEntry(normalizedLong4.key, longFlow4.preferenceStateIn(executor, FlagKey.endTimeMapper), false, executor, PreferenceUpdater(context, endTimeType, FlagKey.endTimeUpdate, longFlow4, 1))
        // The endTime entry is registered but not kept; a Boolean handler follows to read
        // config.paused.
        val boolReadType11 = register(longEntry4).let { typeHandler(Boolean::class) }
        val boolSetting11 = config.paused
        val normalizedBool11 = if (!context.contains2(boolSetting11.key)) {
            boolSetting11
        } else {
            val boolKey14 = boolSetting11.key
            SettingValue(readStoredValue(boolSetting11, boolReadType11, context, boolSetting11.key), boolKey14)
        }
        val boolType11 = typeHandler(Boolean::class)
        val boolFlow11 = settingFlow(normalizedBool11, boolType11, context, this.store)
        val boolEntry11 = SettingEntry(normalizedBool11.key, boolFlow11.preferenceStateIn(executor, FlagKey.pausedMapper), false, executor, PreferenceUpdater(context, boolType11, FlagKey.pausedUpdate, boolFlow11, 1))
        // Registers paused and yields the Boolean handler that reads muted.
        val boolReadType12 = register(boolEntry11).let { typeHandler(Boolean::class) }
        val boolSetting12 = config.muted
        val normalizedBool12 = if (!context.contains2(boolSetting12.key)) {
            boolSetting12
        } else {
            val boolKey17 = boolSetting12.key
            SettingValue(readStoredValue(boolSetting12, boolReadType12, context, boolSetting12.key), boolKey17)
        }
        val boolType12 = typeHandler(Boolean::class)
        val boolFlow12 = settingFlow(normalizedBool12, boolType12, context, this.store)
        val boolEntry12 = SettingEntry(normalizedBool12.key, boolFlow12.preferenceStateIn(executor, FlagKey.mutedMapper), false, executor, PreferenceUpdater(context, boolType12, FlagKey.mutedUpdate, boolFlow12, 1))
        // Registers muted and yields the String handler that reads note.
        val stringReadType7 = register(boolEntry12).let { typeHandler(String::class) }
        val stringSetting7 = config.note
        val normalizedString6 = if (!context.contains2(stringSetting7.key)) {
            stringSetting7
        } else {
            val stringKey7 = stringSetting7.key
            SettingValue(readStoredValue(stringSetting7, stringReadType7, context, stringSetting7.key), stringKey7)
        }
        val stringType7 = typeHandler(String::class)
        val stringFlow6 = settingFlow(normalizedString6, stringType7, context, this.store)
        val stringEntry6 = SettingEntry(normalizedString6.key, stringFlow6.preferenceStateIn(executor, FlagKey.noteMapper), false, executor, PreferenceUpdater(context, stringType7, FlagKey.noteUpdate, stringFlow6, 1))
        // Registers note and yields the Boolean handler that reads hidden.
        val boolReadType13 = register(stringEntry6).let { typeHandler(Boolean::class) }
        val boolSetting13 = config.hidden
        val normalizedBool13 = if (!context.contains2(boolSetting13.key)) {
            boolSetting13
        } else {
            val boolKey20 = boolSetting13.key
            SettingValue(readStoredValue(boolSetting13, boolReadType13, context, boolSetting13.key), boolKey20)
        }
        val boolType13 = typeHandler(Boolean::class)
        val boolFlow13 = settingFlow(normalizedBool13, boolType13, context, this.store)
        val boolEntry13 = SettingEntry(normalizedBool13.key, boolFlow13.preferenceStateIn(executor, FlagKey.hiddenMapper), false, executor, PreferenceUpdater(context, boolType13, FlagKey.hiddenUpdate, boolFlow13, 1))
        // Registers hidden and yields the Boolean handler that reads config.lock.
        val booleanType5 = register(boolEntry13).let { typeHandler(Boolean::class) }
        val boolSetting14 = config.lock
        val normalizedBool14 = if (!context.contains2(boolSetting14.key)) {
            boolSetting14
        } else {
            val boolKey22 = boolSetting14.key
            SettingValue(readStoredValue(boolSetting14, booleanType5, context, boolSetting14.key), boolKey22)
        }
        val lockType = typeHandler(Boolean::class)
        val boolFlow14 = settingFlow(normalizedBool14, lockType, context, this.store)
        // A writer entry like primaryText: true, a PreferenceWriter given 8, and no registration.
        val boolEntry14 = SettingEntry(normalizedBool14.key, boolFlow14.preferenceStateIn(executor, TimeKey.lockMapper), true, executor, PreferenceWriter(context, lockType, TimeKey.lockUpdate, boolFlow14, 8))
        val stateBoolSetting = boolEntry14.state()
        // Throws IllegalStateException if the lock state is null, before lockSetting is assigned.
        discardReceiver(stateBoolSetting)
        this.lockSetting = stateBoolSetting
        // The read handler for config.pin is created directly, since the lock entry never goes
        // through register.
        val boolType14 = typeHandler(Boolean::class)
        val boolSetting15 = config.pin
        val normalizedBool15 = if (!context.contains2(boolSetting15.key)) {
            boolSetting15
        } else {
            val boolKey23 = boolSetting15.key
            SettingValue(readStoredValue(boolSetting15, boolType14, context, boolSetting15.key), boolKey23)
        }
        val pinType = typeHandler(Boolean::class)
        val boolFlow15 = settingFlow(normalizedBool15, pinType, context, this.store)
        // A writer entry; its checked state becomes pinSetting.
        val boolEntry15 = SettingEntry(normalizedBool15.key, boolFlow15.preferenceStateIn(executor, TimeKey.pinMapper), true, executor, PreferenceWriter(context, pinType, TimeKey.pinUpdate, boolFlow15, 8))
        val stateBoolSetting2 = boolEntry15.state()
        discardReceiver(stateBoolSetting2)
        this.pinSetting = stateBoolSetting2
        val boolType15 = typeHandler(Boolean::class)
        // config.pending goes back to the registered path with a PreferenceUpdater.
        val boolSetting16 = config.pending
        val normalizedBool16 = if (!context.contains2(boolSetting16.key)) {
            boolSetting16
        } else {
            val boolKey24 = boolSetting16.key
            SettingValue(readStoredValue(boolSetting16, boolType15, context, boolSetting16.key), boolKey24)
        }
        val pendingType = typeHandler(Boolean::class)
        val boolFlow16 = settingFlow(normalizedBool16, pendingType, context, this.store)
        val boolEntry16 = SettingEntry(normalizedBool16.key, boolFlow16.preferenceStateIn(executor, FlagKey.pendingMapper), false, executor, PreferenceUpdater(context, pendingType, FlagKey.pendingUpdate, boolFlow16, 1))
        // Registers pending and yields the Long handler that reads lastSyncTime.
        val longReadType5 = register(boolEntry16).let { typeHandler(Long::class) }
        val longSetting6 = config.lastSyncTime
        val normalizedLong5 = if (!context.contains2(longSetting6.key)) {
            longSetting6
        } else {
            val longKey7 = longSetting6.key
            SettingValue(readStoredValue(longSetting6, longReadType5, context, longSetting6.key), longKey7)
        }
        val longType7 = typeHandler(Long::class)
        val longFlow5 = settingFlow(normalizedLong5, longType7, context, this.store)
        val longEntry5 = SettingEntry(normalizedLong5.key, longFlow5.preferenceStateIn(executor, FlagKey.lastSyncTimeMapper), false, executor, PreferenceUpdater(context, longType7, FlagKey.lastSyncTimeUpdate, longFlow5, 1))
        // Registers lastSyncTime and yields the String handler that reads source.
        val stringReadType8 = register(longEntry5).let { typeHandler(String::class) }
        val stringSetting8 = config.source
        val normalizedString7 = if (!context.contains2(stringSetting8.key)) {
            stringSetting8
        } else {
            val stringKey9 = stringSetting8.key
            SettingValue(readStoredValue(stringSetting8, stringReadType8, context, stringSetting8.key), stringKey9)
        }
        val stringType8 = typeHandler(String::class)
        val stringFlow7 = settingFlow(normalizedString7, stringType8, context, this.store)
        val stringEntry7 = SettingEntry(normalizedString7.key, stringFlow7.preferenceStateIn(executor, FlagKey.sourceMapper), false, executor, PreferenceUpdater(context, stringType8, FlagKey.sourceUpdate, stringFlow7, 1))
        // Registers source and yields the String handler that reads target.
        val stringReadType9 = register(stringEntry7).let { typeHandler(String::class) }
        val stringSetting9 = config.target
        val normalizedString8 = if (!context.contains2(stringSetting9.key)) {
            stringSetting9
        } else {
            val stringKey11 = stringSetting9.key
            SettingValue(readStoredValue(stringSetting9, stringReadType9, context, stringSetting9.key), stringKey11)
        }
        val stringType9 = typeHandler(String::class)
        val stringFlow8 = settingFlow(normalizedString8, stringType9, context, this.store)
        val stringEntry8 = SettingEntry(normalizedString8.key, stringFlow8.preferenceStateIn(executor, FlagKey.targetMapper), false, executor, PreferenceUpdater(context, stringType9, FlagKey.targetUpdate, stringFlow8, 1))
        // Registers target and yields the Long handler that reads firstSeenTime.
        val longReadType6 = register(stringEntry8).let { typeHandler(Long::class) }
        val longSetting7 = config.firstSeenTime
        val normalizedLong6 = if (!context.contains2(longSetting7.key)) {
            longSetting7
        } else {
            val longKey10 = longSetting7.key
            SettingValue(readStoredValue(longSetting7, longReadType6, context, longSetting7.key), longKey10)
        }
        val longType8 = typeHandler(Long::class)
        val longFlow6 = settingFlow(normalizedLong6, longType8, context, this.store)
        val longEntry6 = SettingEntry(normalizedLong6.key, longFlow6.preferenceStateIn(executor, FlagKey.firstSeenTimeMapper), false, executor, PreferenceUpdater(context, longType8, FlagKey.firstSeenTimeUpdate, longFlow6, 1))
        // Registers firstSeenTime and yields the Long handler that reads config.rate.
        val longReadType7 = register(longEntry6).let { typeHandler(Long::class) }
        val longSetting8 = config.rate
        val normalizedLong7 = if (!context.contains2(longSetting8.key)) {
            longSetting8
        } else {
            val longKey12 = longSetting8.key
            SettingValue(readStoredValue(longSetting8, longReadType7, context, longSetting8.key), longKey12)
        }
        val longType9 = typeHandler(Long::class)
        val longFlow7 = settingFlow(normalizedLong7, longType9, context, this.store)
        val longEntry7 = SettingEntry(normalizedLong7.key, longFlow7.preferenceStateIn(executor, CountKey.rateMapper), false, executor, PreferenceUpdater(context, longType9, CountKey.rateUpdate, longFlow7, 1))
        // Kept in rateSetting for getDescription.
        this.rateSetting = register(longEntry7)
        val longSetting9 = config.interval
        // interval, timeout, delay, retryDelay, expiry, gracePeriod and windowSize follow as a
        // chain of Long settings that are registered and not kept; each register call yields the
        // handler that reads the next one.
        val longType10 = typeHandler(Long::class)
        val normalizedLong8 = if (!context.contains2(longSetting9.key)) {
            longSetting9
        } else {
            val longKey14 = longSetting9.key
            SettingValue(readStoredValue(longSetting9, longType10, context, longSetting9.key), longKey14)
        }
        val intervalType = typeHandler(Long::class)
        val longFlow8 = settingFlow(normalizedLong8, intervalType, context, this.store)
        val longEntry8 = SettingEntry(normalizedLong8.key, longFlow8.preferenceStateIn(executor, CountKey.intervalMapper), false, executor, PreferenceUpdater(context, intervalType, CountKey.intervalUpdate, longFlow8, 1))
        // Registers interval and yields the Long handler that reads timeout.
        val longReadType9 = register(longEntry8).let { typeHandler(Long::class) }
        val longSetting10 = config.timeout
        val normalizedLong9 = if (!context.contains2(longSetting10.key)) {
            longSetting10
        } else {
            val longKey15 = longSetting10.key
            SettingValue(readStoredValue(longSetting10, longReadType9, context, longSetting10.key), longKey15)
        }
        val longType11 = typeHandler(Long::class)
        val longFlow9 = settingFlow(normalizedLong9, longType11, context, this.store)
        val longEntry9 = SettingEntry(normalizedLong9.key, longFlow9.preferenceStateIn(executor, CountKey.timeoutMapper), false, executor, PreferenceUpdater(context, longType11, CountKey.timeoutUpdate, longFlow9, 1))
        // Registers timeout and yields the Long handler that reads delay.
        val longReadType10 = register(longEntry9).let { typeHandler(Long::class) }
        val longSetting11 = config.delay
        val normalizedLong10 = if (!context.contains2(longSetting11.key)) {
            longSetting11
        } else {
            val longKey17 = longSetting11.key
            SettingValue(readStoredValue(longSetting11, longReadType10, context, longSetting11.key), longKey17)
        }
        val longType12 = typeHandler(Long::class)
        val longFlow10 = settingFlow(normalizedLong10, longType12, context, this.store)
        val longEntry10 = SettingEntry(normalizedLong10.key, longFlow10.preferenceStateIn(executor, CountKey.delayMapper), false, executor, PreferenceUpdater(context, longType12, CountKey.delayUpdate, longFlow10, 1))
        // Registers delay and yields the Long handler that reads retryDelay.
        val longReadType11 = register(longEntry10).let { typeHandler(Long::class) }
        val longSetting12 = config.retryDelay
        val normalizedLong11 = if (!context.contains2(longSetting12.key)) {
            longSetting12
        } else {
            val longKey18 = longSetting12.key
            SettingValue(readStoredValue(longSetting12, longReadType11, context, longSetting12.key), longKey18)
        }
        val longType13 = typeHandler(Long::class)
        val longFlow11 = settingFlow(normalizedLong11, longType13, context, this.store)
        val longEntry11 = SettingEntry(normalizedLong11.key, longFlow11.preferenceStateIn(executor, CountKey.retryDelayMapper), false, executor, PreferenceUpdater(context, longType13, CountKey.retryDelayUpdate, longFlow11, 1))
        // Registers retryDelay and yields the Long handler that reads expiry.
        val longReadType12 = register(longEntry11).let { typeHandler(Long::class) }
        val longSetting13 = config.expiry
        val normalizedLong12 = if (!context.contains2(longSetting13.key)) {
            longSetting13
        } else {
            val longKey19 = longSetting13.key
            SettingValue(readStoredValue(longSetting13, longReadType12, context, longSetting13.key), longKey19)
        }
        val longType14 = typeHandler(Long::class)
        val longFlow12 = settingFlow(normalizedLong12, longType14, context, this.store)
        val longEntry12 = SettingEntry(normalizedLong12.key, longFlow12.preferenceStateIn(executor, CountKey.expiryMapper), false, executor, PreferenceUpdater(context, longType14, CountKey.expiryUpdate, longFlow12, 1))
        // Registers expiry and yields the Long handler that reads gracePeriod.
        val longReadType13 = register(longEntry12).let { typeHandler(Long::class) }
        val longSetting14 = config.gracePeriod
        val normalizedLong13 = if (!context.contains2(longSetting14.key)) {
            longSetting14
        } else {
            val longKey20 = longSetting14.key
            SettingValue(readStoredValue(longSetting14, longReadType13, context, longSetting14.key), longKey20)
        }
        val longType15 = typeHandler(Long::class)
        val longFlow13 = settingFlow(normalizedLong13, longType15, context, this.store)
        val longEntry13 = SettingEntry(normalizedLong13.key, longFlow13.preferenceStateIn(executor, CountKey.gracePeriodMapper), false, executor, PreferenceUpdater(context, longType15, CountKey.gracePeriodUpdate, longFlow13, 1))
        // Registers gracePeriod and yields the Long handler that reads windowSize.
        val longReadType14 = register(longEntry13).let { typeHandler(Long::class) }
        val longSetting15 = config.windowSize
        val normalizedLong14 = if (!context.contains2(longSetting15.key)) {
            longSetting15
        } else {
            val longKey21 = longSetting15.key
            SettingValue(readStoredValue(longSetting15, longReadType14, context, longSetting15.key), longKey21)
        }
        val longType16 = typeHandler(Long::class)
        val longFlow14 = settingFlow(normalizedLong14, longType16, context, this.store)
        val longEntry14 = SettingEntry(normalizedLong14.key, longFlow14.preferenceStateIn(executor, CountKey.windowSizeMapper), false, executor, PreferenceUpdater(context, longType16, CountKey.windowSizeUpdate, longFlow14, 1))
        // Registers windowSize and yields the String handler that reads config.extra.
        val stringReadType10 = register(longEntry14).let { typeHandler(String::class) }
        val stringSetting10 = config.extra
        val normalizedString9 = if (!context.contains2(stringSetting10.key)) {
            stringSetting10
        } else {
            val stringKey22 = stringSetting10.key
            SettingValue(readStoredValue(stringSetting10, stringReadType10, context, stringSetting10.key), stringKey22)
        }
        val stringType10 = typeHandler(String::class)
        val stringFlow9 = settingFlow(normalizedString9, stringType10, context, this.store)
        // A writer entry; its state is checked for null below, but the state is not stored in any
        // field.
        val stringEntry9 = SettingEntry(normalizedString9.key, stringFlow9.preferenceStateIn(executor, TimeKey.extraMapper), true, executor, PreferenceWriter(context, stringType10, CountKey.extraUpdate, stringFlow9, 8))
        val stateStringSetting3 = stringEntry9.state()
        discardReceiver(stateStringSetting3)
        val footerSetting = config.footer
        val stringType11 = typeHandler(String::class)
        // config.footer follows the same path as extra: a writer entry whose checked state is not
        // kept.
        val normalizedString10 = if (!context.contains2(footerSetting.key)) {
            footerSetting
        } else {
            val stringKey23 = footerSetting.key
            SettingValue(readStoredValue(footerSetting, stringType11, context, footerSetting.key), stringKey23)
        }
        val footerType = typeHandler(String::class)
        val stringFlow10 = settingFlow(normalizedString10, footerType, context, this.store)
        val stringEntry11 = SettingEntry(normalizedString10.key, stringFlow10.preferenceStateIn(executor, CountKey.footerMapper), true, executor, PreferenceWriter(context, footerType, CountKey.footerUpdate, stringFlow10, 8))
        val stateStringSetting4 = stringEntry11.state()
        discardReceiver(stateStringSetting4)
        val stringSetting11 = config.accessKey
        val stringType12 = typeHandler(String::class)
        // config.accessKey is built as a writer entry, and its checked state becomes keySetting.
        val normalizedString11 = if (!context.contains2(stringSetting11.key)) {
            stringSetting11
        } else {
            val stringKey24 = stringSetting11.key
            SettingValue(readStoredValue(stringSetting11, stringType12, context, stringSetting11.key), stringKey24)
        }
        val accessKeyType = typeHandler(String::class)
        val stringFlow11 = settingFlow(normalizedString11, accessKeyType, context, this.store)
        val stringEntry12 = SettingEntry(normalizedString11.key, stringFlow11.preferenceStateIn(executor, CountKey.accessKeyMapper), true, executor, PreferenceWriter(context, accessKeyType, CountKey.accessKeyUpdate, stringFlow11, 8))
        val stateStringSetting5 = stringEntry12.state()
        discardReceiver(stateStringSetting5)
        this.keySetting = stateStringSetting5
        val stringSetting12 = config.user
        val stringType13 = typeHandler(String::class)
        // config.user is built as a writer entry, and its checked state becomes userSetting.
        val normalizedString12 = if (!context.contains2(stringSetting12.key)) {
            stringSetting12
        } else {
            val stringKey25 = stringSetting12.key
            SettingValue(readStoredValue(stringSetting12, stringType13, context, stringSetting12.key), stringKey25)
        }
        val userType = typeHandler(String::class)
        val stringFlow12 = settingFlow(normalizedString12, userType, context, this.store)
        val stringEntry13 = SettingEntry(normalizedString12.key, stringFlow12.preferenceStateIn(executor, CountKey.userMapper), true, executor, PreferenceWriter(context, userType, CountKey.userUpdate, stringFlow12, 8))
        val stateStringSetting6 = stringEntry13.state()
        discardReceiver(stateStringSetting6)
        this.userSetting = stateStringSetting6
        val stringSetting13 = config.group
        val stringType14 = typeHandler(String::class)
        // config.group is the last setting on the registered path before lastTime; its register
        // call yields the Long handler that reads lastTime.
        val normalizedString13 = if (!context.contains2(stringSetting13.key)) {
            stringSetting13
        } else {
            val stringKey26 = stringSetting13.key
            SettingValue(readStoredValue(stringSetting13, stringType14, context, stringSetting13.key), stringKey26)
        }
        val groupType = typeHandler(String::class)
        val stringFlow13 = settingFlow(normalizedString13, groupType, context, this.store)
        val stringEntry14 = SettingEntry(normalizedString13.key, stringFlow13.preferenceStateIn(executor, CountKey.groupMapper), false, executor, PreferenceUpdater(context, groupType, CountKey.groupUpdate, stringFlow13, 1))
        val longReadType15 = register(stringEntry14).let { typeHandler(Long::class) }
        val longSetting16 = config.lastTime
        val normalizedLong15 = if (!context.contains2(longSetting16.key)) {
            longSetting16
        } else {
            val longKey22 = longSetting16.key
            SettingValue(readStoredValue(longSetting16, longReadType15, context, longSetting16.key), longKey22)
        }
        val longType17 = typeHandler(Long::class)
        val longFlow15 = settingFlow(normalizedLong15, longType17, context, this.store)
        // A writer entry; its checked state becomes lastSetting, which getThumbnail returns.
        val longEntry15 = SettingEntry(normalizedLong15.key, longFlow15.preferenceStateIn(executor, CountKey.lastTimeMapper), true, executor, PreferenceWriter(context, longType17, TimeKey.lastTimeUpdate, longFlow15, 8))
        val stateLongSetting = longEntry15.state()
        discardReceiver(stateLongSetting)
        this.lastSetting = stateLongSetting
        val historyType = typeHandler(String::class)
        // Unlike every other setting, the backend is not checked for a stored value here; the
        // config setting goes straight to settingFlow.
        val historyFlow = settingFlow(config.wallpaperHistory, historyType, context, this.store)
        // Both the mapper and the update function are identity lambdas, so values pass through
        // unchanged; this is the last of the 42 register calls in the constructor, and its result
        // is kept.
        this.historySetting = register(SettingEntry(config.wallpaperHistory.key, historyFlow.preferenceStateIn(executor) { it }, false, executor, PreferenceUpdater(context, historyType, { it }, historyFlow, 1)))
    }

    /**
     * Returns the entry registered for config.level.
     */
    override fun getPrimaryLabel(): SettingEntry {
        return levelSetting
    }

    /**
     * Returns the checked state flow of config.pin.
     */
    override fun getSecondaryLabel(): SettingStateFlow {
        return pinSetting
    }

    /**
     * Returns the entry registered for config.duration.
     */
    override fun getIconUrl(): SettingEntry {
        return durationSetting
    }

    /**
     * Returns the checked state flow of config.lastTime.
     */
    override fun getThumbnail(): SettingStateFlow {
        return lastSetting
    }

    /**
     * Returns the entry registered for config.rate.
     */
    override fun getDescription(): SettingEntry {
        return rateSetting
    }

    /**
     * Returns the entry registered for config.token.
     */
    override fun getHeader(): SettingEntry {
        return tokenSetting
    }

    /**
     * Returns the checked state flow of config.secondaryText.
     */
    override fun getFooter(): SettingStateFlow {
        return secondarySetting
    }

    /**
     * Returns the checked state flow of config.accessKey.
     */
    override fun getCaption(): SettingStateFlow {
        return keySetting
    }

    /**
     * Returns the entry registered for config.flag.
     */
    override fun getBadge(): SettingEntry {
        return flagSetting
    }

    /**
     * Returns the checked state flow of config.primaryText.
     */
    override fun getTimestamp(): SettingStateFlow {
        return primarySetting
    }

    /**
     * Returns the checked state flow of config.lock.
     */
    override fun getActionLabel(): SettingStateFlow {
        return lockSetting
    }

    /**
     * Returns the entry registered for config.status, the same entry enabledState reads.
     */
    override fun getStatus(): SettingEntry {
        return boolSetting
    }

    /**
     * Returns the value fixed in init, either the seeded default or the stored value at
     * construction time.
     */
    override fun getDurationMillis(): Long {
        return cacheTtl
    }

    /**
     * Returns the checked state flow of config.user.
     */
    override fun getDetails(): SettingStateFlow {
        return userSetting
    }

    /**
     * Returns the entry registered for config.count.
     */
    override fun getBorder(): SettingEntry {
        return countSetting
    }

    /**
     * Returns the entry registered for config.label.
     */
    override fun getHint(): SettingEntry {
        return labelSetting
    }

    /**
     * Returns the entry registered for config.limit.
     */
    override fun getTrailer(): SettingEntry {
        return limitSetting
    }

    /**
     * Returns the entry registered for config.wallpaperHistory, built without a stored-value
     * check.
     */
    override fun wallpaperHistorySetting(): SettingEntry {
        return historySetting
    }

    /**
     * Whether playing is switched on: the status setting, the Boolean entry [getStatus] hands out.
     */
    @Suppress("UNCHECKED_CAST")
    override fun enabledState(): StateFlow<Boolean> {
        // Generic type arguments are erased, so this cast does no run-time check of the element
        // type; a non-Boolean value fails only where a collector uses it as a Boolean.
        return boolSetting.state as StateFlow<Boolean>
    }

    /**
     * Hands the entry to the registry and returns whatever add gives back. Callers store that
     * returned value: add hands back an entry already held for the key in place of the one passed.
     */
    fun register(settingEntry: SettingEntry): SettingEntry {
        // The only place registry.add is called; the constructor calls it 42 times, in block
        // order, and always with an entry built with false and a PreferenceUpdater.
        return registry.add(settingEntry)
    }
}
