package app.settings5

import android.app.Application
import appstate.AppHolder
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import app.identity.AppConfig
import datastore.DataStoreDelegate
import entries.SettingEntry
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import mapping.preferenceStateIn
import model.SettingValue
import prefs.settingFlow
import app.resource.ResourceRef
import scopes.SettingsScope
import setters.SettingSetter
import stored.readStoredValue
import transforms.StringTransform
import types.typeHandler
import writers.StringSettingSetter

/**
 * Settings repository: each setting takes its value from the first backend that holds its key
 * and is exposed as a flow.
 */
class SettingsRepository(
    val config: AppConfig,
    val primarySource: SettingsBackend,
    val fallbackSource: SettingsBackend,
    val storageDelegate: DataStoreDelegate,
    val scope: SettingsScope,
    resourceRef: ResourceRef,
) : SettingsSource {

    /**
     * The order of this list sets priority: primarySource is consulted before fallbackSource, the
     * same order the init blocks use when picking a starting value.
     */
    val sourceList = CallbackSettingsListener(listOf(primarySource, fallbackSource))

    /**
     * The unchecked cast throws ClassCastException during construction if the configured default
     * is not a String.
     */
    override val userAgent: String = config.userAgent.defaultValue() as String

    /**
     * Same cast rule as userAgent: a non-String default makes construction fail.
     */
    override val versionName: String = config.versionName.defaultValue() as String

    override val darkModeFlow: SettingFlow<Boolean>
    override val darkThemeFlow: SettingFlow<Boolean>
    override val mobileSyncFlow: SettingFlow<Boolean>
    override val confirmLogoutFlow: SettingFlow<Boolean>
    override val showPreviewEntry: SettingEntry
    override val showCaptionsEntry: SettingEntry
    override val showTimestampsEntry: SettingEntry
    override val premiumBadgeFlow: SettingFlow<Boolean>
    override val fullscreenFlow: SettingFlow<Boolean>
    override val compactModeFlow: SettingFlow<Boolean>
    override val languageEntry: SettingEntry
    override val lowPerformanceModeFlow: SettingFlow<Boolean>
    override val hapticFeedbackFlow: SettingFlow<Boolean>

    /**
     * Init blocks and property initializers run top to bottom in declaration order, so sourceList,
     * scope and storageDelegate are already set when this block runs. Each overridden val must be
     * assigned exactly once in some block below.
     */
    init {
        var setting = config.syncInterval
        val readHandler = typeHandler(Int::class)
        // primarySource wins when both backends hold the key. When neither holds it, the setting
        // keeps its config default unchanged.
        if (primarySource.contains(setting.key)) {
            // The stored value replaces the default, but the key is kept. The config default is
            // passed to read as the value to use if the stored entry cannot be read as an Int.
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Int::class)
        // A null third argument means the flow is not bound to one backend. Blocks that pass
        // fallbackSource here are bound to that backend instead.
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.syncIntervalRead)
        // The write transform converts values on the way back to storage and mirrors the read
        // transform used on the line above.
        val setter = SettingSetter(handler, SettingTransforms.syncIntervalWrite, flow, 4)
        // register adds the entry to storageDelegate and returns the entry that add gives back.
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.themeMode
        val readHandler = typeHandler(String::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.themeModeRead)
        val setter = SettingSetter(handler, SettingTransforms.themeModeWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.cacheEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.cacheEnabledRead)
        val setter = SettingSetter(handler, SettingTransforms.cacheEnabledWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.cacheSizeLimited
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.cacheSizeLimitedRead)
        // Unlike the neighbouring blocks, the write side here uses StoredSettingTransforms while
        // the read side uses SettingTransforms, so reads and writes of this key go through
        // different transform sets.
        val setter = SettingSetter(handler, StoredSettingTransforms.cacheSizeLimitedWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.cacheImages
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        // Here the read side uses StoredSettingTransforms and the write side SettingTransforms,
        // the reverse of the cacheSizeLimited block.
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.cacheImagesRead)
        val setter = SettingSetter(handler, SettingTransforms.cacheImagesWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.pinLock
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.pinLockRead)
        val setter = SettingSetter(handler, SettingTransforms.pinLockWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.themeColor
        val readHandler = typeHandler(String::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        // The read and write transforms are built as a pair for this one key. A change to one side
        // usually needs a matching change to the other so that a value written and then read back
        // comes out the same.
        val readTransform = StringTransform(7)
        val writeTransform = StringTransform(8)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        // String settings use StringSettingSetter rather than SettingSetter, with the write
        // transform built above.
        val setter = StringSettingSetter(handler, writeTransform, flow, 8)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.logLevel
        val readHandler = typeHandler(String::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        // This is a separate read/write transform pair for logLevel, distinct from the pair used
        // for themeColor.
        val readTransform = StringTransform(9)
        val writeTransform = StringTransform(10)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        val setter = StringSettingSetter(handler, writeTransform, flow, 9)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.historyEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.historyEnabledRead)
        val setter = SettingSetter(handler, SettingTransforms.historyEnabledWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.searchHistory
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.searchHistoryRead)
        val setter = SettingSetter(handler, SettingTransforms.searchHistoryWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.widgetShown
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.widgetShownRead)
        val setter = SettingSetter(handler, SettingTransforms.widgetShownWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.notificationsEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.notificationsEnabledRead)
        val setter = SettingSetter(handler, SettingTransforms.notificationsEnabledWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.widgetEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.widgetEnabledRead)
        val setter = SettingSetter(handler, SettingTransforms.widgetEnabledWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.sourceShown
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.sourceShownRead)
        val setter = SettingSetter(handler, SettingTransforms.sourceShownWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.performanceMode
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.performanceModeRead)
        val setter = SettingSetter(handler, SettingTransforms.performanceModeWrite, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    // The following settings are read through the fallback backend and are not registered.
    init {
        // No primary/fallback lookup happens here, so the flow starts from the config default and
        // is bound to fallbackSource through settingFlow.
        val setting = config.darkMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.darkModeRead)
        // This setter writes through fallbackSource explicitly, matching the backend the flow is
        // bound to.
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.darkModeWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        // Only the state flow is kept. The entry built on the previous line is not passed to
        // register or storageDelegate.
        darkModeFlow = stateFlow
    }

    init {
        val setting = config.darkTheme
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.darkThemeRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.darkThemeWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        darkThemeFlow = stateFlow
    }

    init {
        val setting = config.premium
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.premiumRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.premiumWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
    }

    init {
        val setting = config.mobileSync
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.mobileSyncRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.mobileSyncWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        mobileSyncFlow = stateFlow
    }

    init {
        val setting = config.confirmLogout
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.confirmLogoutRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.confirmLogoutWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        confirmLogoutFlow = stateFlow
    }

    init {
        val setting = config.autoPlay
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.autoPlayRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.autoPlayWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
    }

    init {
        val setting = config.keepScreenOn
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.keepScreenOnRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.keepScreenOnWrite, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
    }

    init {
        var setting = config.showPreview
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.showPreviewRead)
        val setter = SettingSetter(handler, SettingTransforms.showPreviewWrite, flow, 4)
        // storageDelegate.add is the same call register makes. The entry it returns is stored so
        // that callers use the added instance.
        showPreviewEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.showCaptions
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.showCaptionsRead)
        val setter = SettingSetter(handler, SettingTransforms.showCaptionsWrite, flow, 4)
        showCaptionsEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        var setting = config.showTimestamps
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readHandler.read(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, SettingTransforms.showTimestampsRead)
        val setter = SettingSetter(handler, SettingTransforms.showTimestampsWrite, flow, 4)
        showTimestampsEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        val setting = config.premiumBadge
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.premiumBadgeRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.premiumBadgeWrite, flow, 0)
        // This unchecked cast throws during construction if the entry's state is not a
        // SettingFlow<Boolean>.
        premiumBadgeFlow = SettingEntry(setting.key, stateFlow, true, scope, setter).state as SettingFlow<Boolean>
    }

    init {
        val setting = config.fullscreen
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.fullscreenRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.fullscreenWrite, flow, 0)
        // asFlow exposes the entry as a SettingFlow rather than using stateFlow directly.
        fullscreenFlow = SettingEntry(setting.key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        val setting = config.compactMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.compactModeRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.compactModeWrite, flow, 0)
        compactModeFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        var setting = config.language
        val readHandler = typeHandler(String::class)
        if (primarySource.contains(setting.key)) {
            // This block differs from the others by reading through readStoredValue, which
            // receives the whole setting together with the handler, backend and key.
            setting = SettingValue(readStoredValue(setting, readHandler, primarySource, setting.key), setting.key)
        } else if (fallbackSource.contains(setting.key)) {
            setting = SettingValue(readStoredValue(setting, readHandler, fallbackSource, setting.key), setting.key)
        }
        val readTransform = StringTransform(11)
        val writeTransform = StringTransform(12)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        // The returned entry is kept in languageEntry, so this entry is both registered and
        // exposed.
        val setter = StringSettingSetter(handler, writeTransform, flow, 10)
        languageEntry = register(SettingEntry(key, stateFlow, false, scope, setter))
    }

    init {
        val setting = config.lowPerformanceMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.lowPerformanceModeRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.lowPerformanceModeWrite, flow, 0)
        // itemLimit reads this flow, so it has to be assigned here before any call to itemLimit.
        lowPerformanceModeFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        val setting = config.analyticsEnabled
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.analyticsEnabledRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.analyticsEnabledWrite, flow, 0)
        SettingEntry(key, stateFlow, true, scope, setter)
    }

    init {
        val setting = config.hapticFeedback
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, StoredSettingTransforms.hapticFeedbackRead)
        val setter = StoredSettingSetter(fallbackSource, handler, StoredSettingTransforms.hapticFeedbackWrite, flow, 0)
        hapticFeedbackFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    override fun initialize() {
        val application: Application = AppHolder.application
    }

    /** 32 while low performance mode is on, otherwise unlimited. */
    override fun itemLimit(): Int =
        if ((lowPerformanceModeFlow as SettingStateFlow<Boolean>).value) 32 else Int.MAX_VALUE

    /**
     * This adds the entry to storageDelegate and returns what add returns, which may be a
     * different instance from the argument.
     */
    fun register(entry: SettingEntry): SettingEntry = storageDelegate.add(entry)
}
