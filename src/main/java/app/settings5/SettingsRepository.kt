/*
 * Builds one observable state flow per config setting while the object is constructed, then
 * answers SettingsSource queries from the results. Most settings first look up their key in
 * primarySource, then in fallbackSource, start from the stored value found there, and are added to
 * storageDelegate. The rest are bound to fallbackSource directly, are not added, and some are kept
 * only as fields. Each setting pairs a state flow, made in scope with one transform object, with a
 * PreferenceUpdater that holds another. The init blocks run top to bottom after sourceList is set,
 * and every flow is built with that listener.
 */
package app.settings5

import android.app.Application
import appstate.AppHolder
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import app.identity.AppConfig
import datastore.DataStoreDelegate
import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import mapping.preferenceStateIn
import model.SettingValue
import prefs.settingFlow
import app.resource.ResourceRef
import kotlinx.coroutines.CoroutineScope
import stored.readStoredValue
import transforms.StringTransform
import app.settings6.typeHandler

/**
 * Settings repository: each setting takes its value from the first backend that holds its key
 * and is exposed as a flow.
 */
class SettingsRepository(
    val config: AppConfig,
    val primarySource: SettingsBackend,
    val fallbackSource: SettingsBackend,
    val storageDelegate: DataStoreDelegate,
    val scope: CoroutineScope,
    resourceRef: ResourceRef,
) : SettingsSource {

    /**
     * Shared by every settingFlow call below, with primarySource listed before fallbackSource as
     * in the lookup order the init blocks use. It must stay declared above the init blocks,
     * because Kotlin runs property initializers and init blocks in source order and the blocks
     * read it.
     */
    val sourceList = CallbackSettingsListener(listOf(primarySource, fallbackSource))

    /**
     * Read once from the config default at construction. Later calls see this stored copy, not a
     * fresh read, and the cast throws ClassCastException if that default is not a String.
     */
    val userAgent: String = config.userAgent.defaultValue() as String

    @get:JvmName("versionNameValue") val versionName: String = config.versionName.defaultValue() as String

    /**
     * Each of these is assigned exactly once in an init block below. Kotlin requires that for a
     * val with no initializer, so dropping an assignment or putting it behind a branch stops
     * compilation.
     */
    val darkModeFlow: SettingFlow
    val darkThemeFlow: SettingFlow
    val mobileSyncFlow: SettingFlow
    val confirmLogoutFlow: SettingFlow
    /**
     * These three hold the values storageDelegate.add returned, not the SettingEntry objects built
     * in their init blocks.
     */
    val showPreviewEntry: SettingEntry
    val showCaptionsEntry: SettingEntry
    val showTimestampsEntry: SettingEntry
    val premiumBadgeFlow: SettingFlow
    val fullscreenFlow: SettingFlow
    val compactModeFlow: SettingFlow
    /**
     * Also holds storageDelegate.add's result, received through register.
     */
    val languageEntry: SettingEntry
    /**
     * itemLimit casts this flow's value to Boolean: true gives 32, false gives Int.MAX_VALUE
     * (2147483647), and any non-Boolean value makes the cast throw. Because getBatchSize returns
     * itemLimit, this flow sets the batch size.
     */
    val lowPerformanceModeFlow: SettingFlow
    val hapticFeedbackFlow: SettingFlow
    /** The stored "premium" setting (false until set) as it changes; `DashboardViewModel` reads it. */
    val premiumFlow: SettingFlow

    /**
     * Sync interval uses the lookup-then-register pattern that every block up to performanceMode
     * repeats, as do the show* and language blocks. If primarySource holds the key, its stored
     * value replaces the config entry. Only when primarySource lacks the key is fallbackSource
     * asked, and if neither holds it the config entry is used unchanged. For example, a key held
     * by both backends takes the primary's value and ignores the fallback's.
     */
    init {
        var setting = config.syncInterval
        // readHandler serves only the one-time read below. The flow and updater get their own
        // handler from a second typeHandler(Int::class) call.
        val readHandler = typeHandler(Int::class)
        if (primarySource.contains2(setting.key)) {
            // SettingValue is rebuilt around the stored value with the same key, so settingFlow
            // below starts from what the backend already holds rather than the config default.
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Int::class)
        // A null backend is passed here, unlike the fallback-bound blocks further down, which pass
        // fallbackSource. sourceList goes to every settingFlow call.
        val flow = settingFlow(setting, handler, null, sourceList)
        // The second argument is the transform applied on the state-flow side. It is paired with
        // the different transform object given to PreferenceUpdater on the next line.
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_0)
        // The null backend and trailing 4 match every identity-transformed lookup block. The
        // StringTransform blocks pass 8, 9 and 10, and the fallback-bound blocks pass
        // fallbackSource and 0.
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_1, flow, 4)
        // The false third argument is shared by every lookup block, while fallback-bound entries
        // pass true. register's return value is dropped here, so the entry stays reachable only
        // through storageDelegate.
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Same pattern with String values: both handlers come from typeHandler(String::class), so the
     * stored value is read as a String.
     */
    init {
        var setting = config.themeMode
        val readHandler = typeHandler(String::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_2)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_3, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Boolean setting. From here on, the lookup blocks differ only in the config entry and the
     * transform pair, and each block gets its own pair.
     */
    init {
        var setting = config.cacheEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_4)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_5, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Here the state-flow transform comes from IdentityLambda and the updater's from
     * IdentityFunction. The next block swaps the two sources.
     */
    init {
        var setting = config.cacheSizeLimited
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_6)
        val setter = PreferenceUpdater(null, handler, IdentityFunction.IDENTITY_0, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * The state-flow transform comes from IdentityFunction and the updater's from IdentityLambda,
     * the reverse of the block above.
     */
    init {
        var setting = config.cacheImages
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_1)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_7, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Registered like the others, so its state flow and updater are reachable only through what
     * storageDelegate holds, not through any field of this class.
     */
    init {
        var setting = config.pinLock
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_8)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_9, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * String setting that uses StringTransform objects instead of identity objects.
     * StringTransform(7) goes to preferenceStateIn, StringTransform(8) goes to PreferenceUpdater,
     * and the updater gets 8 as its last argument instead of 4.
     */
    init {
        var setting = config.themeColor
        val readHandler = typeHandler(String::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val readTransform = StringTransform(7)
        val writeTransform = StringTransform(8)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        val setter = PreferenceUpdater(null, handler, writeTransform, flow, 8)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Same shape as themeColor, with StringTransform(9) into preferenceStateIn,
     * StringTransform(10) into the updater, and 9 as the updater's last argument.
     */
    init {
        var setting = config.logLevel
        val readHandler = typeHandler(String::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val readTransform = StringTransform(9)
        val writeTransform = StringTransform(10)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        val setter = PreferenceUpdater(null, handler, writeTransform, flow, 9)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Boolean lookup-then-register block. When neither backend holds the key, the flow starts from
     * config.historyEnabled as given.
     */
    init {
        var setting = config.historyEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_10)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_11, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Each init block builds its own handlers, flow and updater. Only sourceList, scope and the
     * backends are shared between settings.
     */
    init {
        var setting = config.searchHistory
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_12)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_13, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Each block calls register as it runs, so reordering these blocks changes the order in which
     * entries reach storageDelegate.add.
     */
    init {
        var setting = config.widgetShown
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_14)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_15, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * contains2 is asked before any read, so a backend is read only for a key it reports holding,
     * and at most one stored-value read happens per block.
     */
    init {
        var setting = config.notificationsEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_16)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_17, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Boolean setting registered like the blocks above. No field of this class keeps its flow or
     * entry.
     */
    init {
        var setting = config.widgetEnabled
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_18)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_19, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Uses IDENTITY_20 and IDENTITY_21. Across all blocks, no identity object is reused from
     * another block.
     */
    init {
        var setting = config.sourceShown
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_20)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_21, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    /**
     * Last of the lookup blocks whose registered entry is discarded. The later lookup blocks keep
     * the entry storageDelegate.add returns in a field.
     */
    init {
        var setting = config.performanceMode
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_22)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_23, flow, 4)
        register(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    // The following settings are read through the fallback backend and are not registered.
    init {
        // Fallback-bound block: the config entry is used as is, with no primarySource lookup.
        // fallbackSource goes both to settingFlow and to PreferenceUpdater, with 0 as the
        // updater's last argument. The SettingEntry is built but not added to storageDelegate,
        // only its state flow is kept, and getDarkFlow returns it.
        val setting = config.darkMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_2)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_3, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        darkModeFlow = stateFlow
    }

    init {
        // Same shape as darkMode; getAccentFlow returns this flow.
        val setting = config.darkTheme
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_4)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_5, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        darkThemeFlow = stateFlow
    }

    init {
        // Same shape; this flow is reachable only through the premiumFlow field, since no
        // SettingsSource override returns it.
        val setting = config.premium
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_6)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_7, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        premiumFlow = stateFlow
    }

    init {
        // Same shape; getPrimaryFlow returns this flow.
        val setting = config.mobileSync
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_8)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_9, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        mobileSyncFlow = stateFlow
    }

    init {
        // Same shape; getSecondaryFlow returns this flow.
        val setting = config.confirmLogout
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_10)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_11, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
        confirmLogoutFlow = stateFlow
    }

    init {
        val setting = config.autoPlay
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_12)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_13, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
    }

    init {
        val setting = config.keepScreenOn
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_14)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_15, flow, 0)
        SettingEntry(setting.key, stateFlow, true, scope, setter)
    }

    init {
        // Lookup block like the registered ones above, but it calls storageDelegate.add directly,
        // which is what register does, and keeps the returned entry. getColorPrimary returns it.
        var setting = config.showPreview
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_24)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_25, flow, 4)
        showPreviewEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        // Same as showPreview; getColorSecondary returns the kept entry.
        var setting = config.showCaptions
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_26)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_27, flow, 4)
        showCaptionsEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        // Same as showPreview; getColorBackground returns the kept entry.
        var setting = config.showTimestamps
        val readHandler = typeHandler(Boolean::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(primarySource, setting.key, setting.defaultValue()), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readHandler.getStoredValue(fallbackSource, setting.key, setting.defaultValue()), setting.key)
        }
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityLambda.IDENTITY_28)
        val setter = PreferenceUpdater(null, handler, IdentityLambda.IDENTITY_29, flow, 4)
        showTimestampsEntry = storageDelegate.add(SettingEntry(setting.key, stateFlow, false, scope, setter))
    }

    init {
        // Fallback-bound. The field takes the entry's state cast to SettingFlow instead of the
        // local stateFlow, so this throws ClassCastException if state holds any other type.
        // getBorderFlow returns it.
        val setting = config.premiumBadge
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_16)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_17, flow, 0)
        premiumBadgeFlow = SettingEntry(setting.key, stateFlow, true, scope, setter).state as SettingFlow
    }

    init {
        // Fallback-bound. The field holds whatever asFlow() on the new entry returns, not the
        // local stateFlow, and getSurfaceFlow returns it.
        val setting = config.fullscreen
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_18)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_19, flow, 0)
        fullscreenFlow = SettingEntry(setting.key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        // The key is copied to a local before the entry is built. The field holds the entry's
        // asFlow() result, which getHighlightFlow returns.
        val setting = config.compactMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_20)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_21, flow, 0)
        compactModeFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        // Lookup block that reads through readStoredValue(setting, readHandler, source, key)
        // instead of getStoredValue. StringTransform(11) and (12) and the updater's 10 follow the
        // themeColor pattern. The entry is registered and kept, and getColorTertiary returns it.
        var setting = config.language
        val readHandler = typeHandler(String::class)
        if (primarySource.contains2(setting.key)) {
            setting = SettingValue(readStoredValue(setting, readHandler, primarySource, setting.key), setting.key)
        } else if (fallbackSource.contains2(setting.key)) {
            setting = SettingValue(readStoredValue(setting, readHandler, fallbackSource, setting.key), setting.key)
        }
        val readTransform = StringTransform(11)
        val writeTransform = StringTransform(12)
        val handler = typeHandler(String::class)
        val flow = settingFlow(setting, handler, null, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, readTransform)
        val setter = PreferenceUpdater(null, handler, writeTransform, flow, 10)
        languageEntry = register(SettingEntry(key, stateFlow, false, scope, setter))
    }

    init {
        // Fallback-bound flow taken from asFlow(). Its current value decides itemLimit and so
        // getBatchSize, and getTertiaryFlow returns the same object.
        val setting = config.lowPerformanceMode
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_22)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_23, flow, 0)
        lowPerformanceModeFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    init {
        val setting = config.analyticsEnabled
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_24)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_25, flow, 0)
        SettingEntry(key, stateFlow, true, scope, setter)
    }

    init {
        // Fallback-bound flow taken from asFlow(); getOverlayFlow returns it.
        val setting = config.hapticFeedback
        val handler = typeHandler(Boolean::class)
        val flow = settingFlow(setting, handler, fallbackSource, sourceList)
        val key = setting.key
        val stateFlow = flow.preferenceStateIn(scope, IdentityFunction.IDENTITY_26)
        val setter = PreferenceUpdater(fallbackSource, handler, IdentityFunction.IDENTITY_27, flow, 0)
        hapticFeedbackFlow = SettingEntry(key, stateFlow, true, scope, setter).asFlow()
    }

    override fun initialize() {
        val application: Application? = AppHolder.application
    }

    /** 32 while low performance mode is on, otherwise unlimited. */
    fun itemLimit(): Int =
        if (lowPerformanceModeFlow.value as Boolean) 32 else Int.MAX_VALUE

    // SettingsSource, answered from the settings above. Only the tertiary flow (the batch size
    // reads it), the two strings and refreshCache are named alike by both classes; the others
    // are paired by kind: the four entries, then the nine flags.
    override fun getBatchSize(): Int = itemLimit()

    override fun refreshCache() = initialize()

    /**
     * Returns the userAgent copy read at construction, so later changes to the config default are
     * not seen.
     */
    override fun getDisplayName(): String = userAgent

    override fun getVersionName(): String = versionName

    /**
     * Returns the field set once in init, so every call gives the same object that
     * storageDelegate.add handed back.
     */
    override fun getColorPrimary(): SettingEntry = showPreviewEntry

    override fun getColorSecondary(): SettingEntry = showCaptionsEntry

    /**
     * languageEntry is the only entry returned here that came through register rather than a
     * direct storageDelegate.add call; both paths yield the delegate's result.
     */
    override fun getColorTertiary(): SettingEntry = languageEntry

    override fun getColorBackground(): SettingEntry = showTimestampsEntry

    /**
     * Same object that itemLimit reads, so a consumer of this flow sees the value that sets the
     * batch size.
     */
    override fun getTertiaryFlow(): SettingStateFlow = lowPerformanceModeFlow

    override fun getDarkFlow(): SettingStateFlow = darkModeFlow

    override fun getAccentFlow(): SettingStateFlow = darkThemeFlow

    override fun getPrimaryFlow(): SettingStateFlow = mobileSyncFlow

    override fun getSecondaryFlow(): SettingStateFlow = confirmLogoutFlow

    /**
     * premiumBadgeFlow is the only flow here obtained by casting an entry's state. The others come
     * from preferenceStateIn or asFlow.
     */
    override fun getBorderFlow(): SettingStateFlow = premiumBadgeFlow

    override fun getSurfaceFlow(): SettingStateFlow = fullscreenFlow

    override fun getHighlightFlow(): SettingStateFlow = compactModeFlow

    override fun getOverlayFlow(): SettingStateFlow = hapticFeedbackFlow

    /**
     * Adds the entry to storageDelegate and returns add's result. The init blocks call it during
     * construction, so storageDelegate must already accept entries when the constructor runs.
     */
    fun register(entry: SettingEntry): SettingEntry = storageDelegate.add(entry)
}
