/*
 * Holds the app's settings as SettingValue objects, each pairing a preference key with the value
 * it starts from. Most are vals built once per instance, as the property initializers run in
 * declaration order; a few at the end are functions that build a new SettingValue on each call,
 * and two account flags use ConfigSetting with lambda defaults instead. The companion's lazily
 * built instance uses the no-argument constructor. The secondary constructor, for subclasses, runs
 * the same initializers and then records a ConfigBase and a ProfileType. The version name is read
 * through the package manager of the application held by appstate.AppHolder while the instance is
 * constructed. userAgent reads versionName, so versionName must stay declared above it; otherwise
 * it would still be null when userAgent is built.
 */
package app.identity

import android.os.Build
import appstate.AppHolder
import model.SettingValue
import providers.ProfileType

/**
 * The app's stored settings: each one's preference key with the default it has until a value is
 * stored, plus the two fixed strings (version name and user agent) the settings expose.
 */
open class AppConfig() : app.config.ContentConfig {

    /**
     * The app configuration and profile type a subclass (`DefaultSettings`) is built over; the
     * plain settings built with no arguments have neither.
     */
    var config: ConfigBase? = null
        /**
         * Because the setter is private, only the secondary constructor assigns this value; other
         * classes can read it but cannot replace it.
         */
        private set
    /**
     * This is set in the same place as config, from a non-null parameter, so on any instance the
     * two are either both null or both set.
     */
    var profile: ProfileType? = null
        private set

    /**
     * This delegates to this() first, so every setting initializer, including the package-manager
     * read for the version name, has already run when config and profile are assigned; an
     * initializer that read config would see null.
     */
    constructor(config: ConfigBase, profile: ProfileType) : this() {
        this.config = config
        this.profile = profile
    }

    /** The installed version's name, read from the package manager; empty before start. */
    val versionName: SettingValue = SettingValue(installedVersionName(), "version_name")

    /** The user agent the app names itself with: app, version and Android release. */
    val userAgent: SettingValue =
        SettingValue("Telmeto/${versionName.defaultValue()} (Android ${Build.VERSION.RELEASE})", "user_agent")

    /** Minutes between background syncs. */
    val syncInterval = SettingValue(60, "sync_interval")
    /**
     * Keys in this group are snake_case and need not match the property name: renaming the
     * property leaves the key string as it is, while editing the string points the setting at a
     * different preference entry. themeMode starts from the word system, not from an empty string.
     */
    val themeMode = SettingValue("system", "theme_mode")
    /**
     * The three cache settings start true, so each one reads true until a false is stored under
     * its key.
     */
    val cacheEnabled = SettingValue(true, "cache_enabled")
    val cacheSizeLimited = SettingValue(true, "cache_size_limited")
    val cacheImages = SettingValue(true, "cache_images")
    val pinLock = SettingValue(false, "pin_lock")
    /**
     * themeColor and logLevel start from non-empty words, default and info, rather than the empty
     * string that most of the later string settings use.
     */
    val themeColor = SettingValue("default", "theme_color")
    val logLevel = SettingValue("info", "log_level")
    val historyEnabled = SettingValue(true, "history_enabled")
    val searchHistory = SettingValue(true, "search_history")
    /**
     * widget_shown and widget_enabled are separate keys, both starting false; storing a value
     * under one leaves the other as it was.
     */
    val widgetShown = SettingValue(false, "widget_shown")
    val notificationsEnabled = SettingValue(true, "notifications_enabled")
    val widgetEnabled = SettingValue(false, "widget_enabled")
    val sourceShown = SettingValue(true, "source_shown")
    val performanceMode = SettingValue(false, "performance_mode")
    /**
     * dark_mode and dark_theme are likewise two keys, each with its own stored value, and both
     * start false.
     */
    val darkMode = SettingValue(false, "dark_mode")
    val darkTheme = SettingValue(false, "dark_theme")

    /** Whether a purchase was recorded; only the billing flow stores true. */
    val premium = SettingValue(false, "premium")
    /**
     * mobileSync, confirmLogout and autoPlay start true, while keepScreenOn, which follows them,
     * starts false.
     */
    val mobileSync = SettingValue(true, "mobile_sync")
    val confirmLogout = SettingValue(true, "confirm_logout")
    val autoPlay = SettingValue(true, "auto_play")
    val keepScreenOn = SettingValue(false, "keep_screen_on")
    val showPreview = SettingValue(true, "show_preview")
    val showCaptions = SettingValue(true, "show_captions")
    val showTimestamps = SettingValue(false, "show_timestamps")
    /**
     * premiumBadge starts true while premium above starts false; nothing in this class links the
     * two, so each keeps its own value.
     */
    val premiumBadge = SettingValue(true, "premium_badge")
    val fullscreen = SettingValue(false, "fullscreen")
    val compactMode = SettingValue(false, "compact_mode")

    /** The chosen language tag; empty follows the system's. */
    val language = SettingValue("", "language")
    /**
     * low_performance_mode is a separate key from performance_mode above; both start false.
     */
    val lowPerformanceMode = SettingValue(false, "low_performance_mode")
    val analyticsEnabled = SettingValue(true, "analytics_enabled")
    val hapticFeedback = SettingValue(true, "haptic_feedback")

    /**
     * The two string and two long settings of `DefaultPreferences`/`PreferencesStore`; the
     * secondary string is the state those sources expose. Neither keys nor defaults are shown by
     * their callers: each is keyed by its name and starts empty (zero).
     */
    val primaryStringSetting = SettingValue("", "primary_string")
    /**
     * This is the same object that entry() returns, so both names refer to one SettingValue under
     * the key secondary_string.
     */
    val secondaryStringSetting = SettingValue("", "secondary_string")

    /**
     * The setting whose state the preference sources expose (the secondary string), as the
     * R8-merged `action.search.loader.LambdaDispatcher` kinds 27 and 28 build that state.
     */
    fun entry(): SettingValue = secondaryStringSetting
    /**
     * This pair starts from the Long literal 0L, so these are Long settings, unlike the Int zero
     * defaults used for counts elsewhere in the class.
     */
    val primaryLongSetting = SettingValue(0L, "primary_long")
    val secondaryLongSetting = SettingValue(0L, "secondary_long")

    /**
     * The fourteen string settings `SettingsEntries` registers. Neither keys nor defaults are shown
     * by their caller: each is keyed by its name and starts empty.
     */
    val firstStringSetting = SettingValue("", "first_string")
    /**
     * Keys follow the ordinal, from first_string above through fourteenth_string, and all fourteen
     * start from an empty string.
     */
    val secondStringSetting = SettingValue("", "second_string")
    val thirdStringSetting = SettingValue("", "third_string")
    val fourthStringSetting = SettingValue("", "fourth_string")
    val fifthStringSetting = SettingValue("", "fifth_string")
    val sixthStringSetting = SettingValue("", "sixth_string")
    val seventhStringSetting = SettingValue("", "seventh_string")
    val eighthStringSetting = SettingValue("", "eighth_string")
    val ninthStringSetting = SettingValue("", "ninth_string")
    val tenthStringSetting = SettingValue("", "tenth_string")
    val eleventhStringSetting = SettingValue("", "eleventh_string")
    val twelfthStringSetting = SettingValue("", "twelfth_string")
    val thirteenthStringSetting = SettingValue("", "thirteenth_string")
    val fourteenthStringSetting = SettingValue("", "fourteenth_string")

    /**
     * The settings `SettingsRegistry` registers. Neither keys nor defaults are shown by their caller:
     * each is keyed by its name and starts from its type's plainest value (empty, false, zero).
     */
    val textSetting1 = SettingValue("", "textSetting1")
    /**
     * From this group on, each key is spelled the same as its property name, so no two of these
     * keys can collide, because the compiler rejects two properties with one name in a class.
     */
    val textSetting2 = SettingValue("", "textSetting2")
    val textSetting3 = SettingValue("", "textSetting3")
    val textSetting4 = SettingValue("", "textSetting4")
    val textSetting5 = SettingValue("", "textSetting5")
    val textSetting6 = SettingValue("", "textSetting6")
    val textSetting7 = SettingValue("", "textSetting7")
    val textSetting8 = SettingValue("", "textSetting8")
    val textSetting9 = SettingValue("", "textSetting9")
    val textSetting10 = SettingValue("", "textSetting10")
    val textSetting11 = SettingValue("", "textSetting11")
    val textSetting12 = SettingValue("", "textSetting12")
    val textSetting13 = SettingValue("", "textSetting13")
    val textSetting14 = SettingValue("", "textSetting14")
    val textSetting15 = SettingValue("", "textSetting15")
    val textSetting16 = SettingValue("", "textSetting16")
    val textSetting17 = SettingValue("", "textSetting17")
    val textSetting18 = SettingValue("", "textSetting18")
    val textSetting19 = SettingValue("", "textSetting19")
    val textSetting20 = SettingValue("", "textSetting20")
    val textSetting21 = SettingValue("", "textSetting21")
    val textSetting22 = SettingValue("", "textSetting22")
    val textSetting23 = SettingValue("", "textSetting23")
    val textSetting24 = SettingValue("", "textSetting24")
    val textSetting25 = SettingValue("", "textSetting25")
    val textSetting26 = SettingValue("", "textSetting26")
    val textSetting27 = SettingValue("", "textSetting27")
    val textSetting28 = SettingValue("", "textSetting28")
    val textSetting29 = SettingValue("", "textSetting29")
    val textSetting30 = SettingValue("", "textSetting30")
    /**
     * These are 29 Boolean flags, flagSetting1 to flagSetting29, one fewer than the 30 text
     * settings; all of them start false.
     */
    val flagSetting1 = SettingValue(false, "flagSetting1")
    val flagSetting2 = SettingValue(false, "flagSetting2")
    val flagSetting3 = SettingValue(false, "flagSetting3")
    val flagSetting4 = SettingValue(false, "flagSetting4")
    val flagSetting5 = SettingValue(false, "flagSetting5")
    val flagSetting6 = SettingValue(false, "flagSetting6")
    val flagSetting7 = SettingValue(false, "flagSetting7")
    val flagSetting8 = SettingValue(false, "flagSetting8")
    val flagSetting9 = SettingValue(false, "flagSetting9")
    val flagSetting10 = SettingValue(false, "flagSetting10")
    val flagSetting11 = SettingValue(false, "flagSetting11")
    val flagSetting12 = SettingValue(false, "flagSetting12")
    val flagSetting13 = SettingValue(false, "flagSetting13")
    val flagSetting14 = SettingValue(false, "flagSetting14")
    val flagSetting15 = SettingValue(false, "flagSetting15")
    val flagSetting16 = SettingValue(false, "flagSetting16")
    val flagSetting17 = SettingValue(false, "flagSetting17")
    val flagSetting18 = SettingValue(false, "flagSetting18")
    val flagSetting19 = SettingValue(false, "flagSetting19")
    val flagSetting20 = SettingValue(false, "flagSetting20")
    val flagSetting21 = SettingValue(false, "flagSetting21")
    val flagSetting22 = SettingValue(false, "flagSetting22")
    val flagSetting23 = SettingValue(false, "flagSetting23")
    val flagSetting24 = SettingValue(false, "flagSetting24")
    val flagSetting25 = SettingValue(false, "flagSetting25")
    val flagSetting26 = SettingValue(false, "flagSetting26")
    val flagSetting27 = SettingValue(false, "flagSetting27")
    val flagSetting28 = SettingValue(false, "flagSetting28")
    val flagSetting29 = SettingValue(false, "flagSetting29")
    /**
     * These are eight Int settings that start at 0, followed by four Double settings that start at
     * 0.0.
     */
    val countSetting1 = SettingValue(0, "countSetting1")
    val countSetting2 = SettingValue(0, "countSetting2")
    val countSetting3 = SettingValue(0, "countSetting3")
    val countSetting4 = SettingValue(0, "countSetting4")
    val countSetting5 = SettingValue(0, "countSetting5")
    val countSetting6 = SettingValue(0, "countSetting6")
    val countSetting7 = SettingValue(0, "countSetting7")
    val countSetting8 = SettingValue(0, "countSetting8")
    val decimalSetting1 = SettingValue(0.0, "decimalSetting1")
    val decimalSetting2 = SettingValue(0.0, "decimalSetting2")
    val decimalSetting3 = SettingValue(0.0, "decimalSetting3")
    val decimalSetting4 = SettingValue(0.0, "decimalSetting4")
    val longSetting = SettingValue(0L, "longSetting")
    /**
     * 0f is a Float, a different type from the Double 0.0 of the decimal settings, so this setting
     * starts from a Float zero.
     */
    val floatSetting = SettingValue(0f, "floatSetting")

    /**
     * The settings `DefaultSettingsProvider` builds. Neither keys nor defaults are shown by their
     * caller: each is keyed by its name and starts from its type's plainest value (empty, false, zero).
     */
    val cacheTtl = SettingValue(0L, "cacheTtl")
    val initialText = SettingValue("", "initialText")
    val endpoint = SettingValue("", "endpoint")
    val syncEnabled = SettingValue(false, "syncEnabled")
    val alertsEnabled = SettingValue(false, "alertsEnabled")
    val previewEnabled = SettingValue(false, "previewEnabled")
    val token = SettingValue(false, "token")
    /**
     * The default here is the Long 0L, unlike the Int 0 of the countSetting values, so the two
     * kinds of count start from values of different types.
     */
    val count = SettingValue(0L, "count")
    val primaryText = SettingValue("", "primaryText")
    val secondaryText = SettingValue("", "secondaryText")
    val scale = SettingValue(0f, "scale")
    /**
     * minLevel and maxLevel both start at 0, so until a value is stored they read the same number.
     */
    val minLevel = SettingValue(0, "minLevel")
    val maxLevel = SettingValue(0, "maxLevel")
    val autoRefresh = SettingValue(false, "autoRefresh")
    val title = SettingValue("", "title")
    val startTime = SettingValue(0L, "startTime")
    val subtitle = SettingValue("", "subtitle")
    val flag = SettingValue(false, "flag")
    val debugMode = SettingValue(false, "debugMode")
    val label = SettingValue("", "label")
    val showHints = SettingValue(false, "showHints")
    val level = SettingValue(0, "level")
    val status = SettingValue(false, "status")
    val duration = SettingValue(0L, "duration")
    val limit = SettingValue(0, "limit")
    val endTime = SettingValue(0L, "endTime")
    val paused = SettingValue(false, "paused")
    val muted = SettingValue(false, "muted")
    val note = SettingValue("", "note")
    val hidden = SettingValue(false, "hidden")
    val lock = SettingValue(false, "lock")
    val pin = SettingValue(false, "pin")
    val pending = SettingValue(false, "pending")
    val lastSyncTime = SettingValue(0L, "lastSyncTime")
    val source = SettingValue("", "source")
    val target = SettingValue("", "target")
    val firstSeenTime = SettingValue(0L, "firstSeenTime")
    /**
     * The eight settings from rate to windowSize all start at the Long literal 0L.
     */
    val rate = SettingValue(0L, "rate")
    val interval = SettingValue(0L, "interval")
    val timeout = SettingValue(0L, "timeout")
    val delay = SettingValue(0L, "delay")
    val retryDelay = SettingValue(0L, "retryDelay")
    val expiry = SettingValue(0L, "expiry")
    val gracePeriod = SettingValue(0L, "gracePeriod")
    val windowSize = SettingValue(0L, "windowSize")
    val extra = SettingValue("", "extra")
    val footer = SettingValue("", "footer")
    val accessKey = SettingValue("", "accessKey")
    val user = SettingValue("", "user")
    val group = SettingValue("", "group")
    val lastTime = SettingValue(0L, "lastTime")

    /**
     * The settings `SettingsSchema` binds. Neither keys nor defaults are shown by their caller: each
     * is keyed by its name and starts from its type's plainest value (empty, false, zero); the three
     * stored enum names (`themeName`, `darkModeFlag`, `startScreen`) start from their enum's one
     * constant, `DEFAULT`. The schema reads the ones below the properties through a call.
     */
    val syncSource = SettingValue("", "syncSource")
    val primaryKey = SettingValue("", "primaryKey")
    val secondaryKey = SettingValue(false, "secondaryKey")
    val themeName = SettingValue("DEFAULT", "themeName")
    /**
     * darkModeFlag is a third key beside dark_mode and dark_theme; unlike those two Boolean
     * settings, it holds a string, and each of the three is stored separately.
     */
    val darkModeFlag = SettingValue("DEFAULT", "darkModeFlag")
    val notifyFlag = SettingValue(false, "notifyFlag")
    val startupSetting = SettingValue(false, "startupSetting")
    val autoSaveFlag = SettingValue(0, "autoSaveFlag")
    val syncFlag = SettingValue(false, "syncFlag")
    val maxRetries = SettingValue(false, "maxRetries")
    val retryCount = SettingValue(false, "retryCount")
    /**
     * Each default's literal fixes its type: autoSaveFlag above starts from an Int 0, this one
     * from a Long 0L, and historySize below from a Float 0f, even though all three are zero.
     */
    val bufferSize = SettingValue(0L, "bufferSize")
    val verboseFlag = SettingValue("", "verboseFlag")
    val debugFlag = SettingValue("", "debugFlag")
    val traceFlag = SettingValue(0L, "traceFlag")
    val logFlag = SettingValue("", "logFlag")
    val cacheFlag = SettingValue(false, "cacheFlag")
    val cursorSetting = SettingValue("", "cursorSetting")
    val historySize = SettingValue(0f, "historySize")
    val localeName = SettingValue(false, "localeName")
    val layoutFlag = SettingValue(false, "layoutFlag")
    val gridFlag = SettingValue(false, "gridFlag")
    val compactFlag = SettingValue(false, "compactFlag")
    val colorFlag = SettingValue(false, "colorFlag")
    val fontFlag = SettingValue("", "fontFlag")
    val hintFlag = SettingValue(0, "hintFlag")
    val userName = SettingValue(0, "userName")
    val emailName = SettingValue(false, "emailName")
    val phoneFlag = SettingValue("", "phoneFlag")
    val addressName = SettingValue(false, "addressName")
    val soundFlag = SettingValue(false, "soundFlag")
    val vibrationFlag = SettingValue(false, "vibrationFlag")
    val badgeFlag = SettingValue(false, "badgeFlag")
    val previewFlag = SettingValue(false, "previewFlag")
    val autoplayFlag = SettingValue(false, "autoplayFlag")
    val offlineFlag = SettingValue(false, "offlineFlag")
    val cleanupInterval = SettingValue(0L, "cleanupInterval")
    val pageSize = SettingValue(0, "pageSize")
    val backupFlag = SettingValue(false, "backupFlag")
    val backupTime = SettingValue(0L, "backupTime")
    val restoreFlag = SettingValue(false, "restoreFlag")
    val exportFlag = SettingValue(false, "exportFlag")
    val importFlag = SettingValue(false, "importFlag")
    val exportFormat = SettingValue("", "exportFormat")
    val analyticsFlag = SettingValue(false, "analyticsFlag")
    val crashReportFlag = SettingValue(false, "crashReportFlag")
    val onboardingFlag = SettingValue(false, "onboardingFlag")
    val installTime = SettingValue(0L, "installTime")
    val lastVersion = SettingValue("", "lastVersion")
    val deviceLabel = SettingValue("", "deviceLabel")
    val lastOpenTime = SettingValue(0L, "lastOpenTime")
    val lastRefreshTime = SettingValue(0L, "lastRefreshTime")
    val lastBackupTime = SettingValue(0L, "lastBackupTime")
    val lastExportTime = SettingValue(0L, "lastExportTime")
    val lastImportTime = SettingValue(0L, "lastImportTime")
    val lastCleanupTime = SettingValue(0L, "lastCleanupTime")
    val lastPromptTime = SettingValue(0L, "lastPromptTime")
    val lastReviewTime = SettingValue(0L, "lastReviewTime")
    val lastUpdateCheckTime = SettingValue(0L, "lastUpdateCheckTime")
    val sortOrder = SettingValue("", "sortOrder")
    val filterMode = SettingValue("", "filterMode")
    val languageTag = SettingValue("", "languageTag")
    /**
     * The shown and done flags in this run all start false, so each reads false until true is
     * stored under its key.
     */
    val welcomeShown = SettingValue(false, "welcomeShown")
    val tipsShown = SettingValue(false, "tipsShown")
    val tutorialShown = SettingValue(false, "tutorialShown")
    val ratingShown = SettingValue(false, "ratingShown")
    val changelogShown = SettingValue(false, "changelogShown")
    val permissionAsked = SettingValue(false, "permissionAsked")
    val migrationDone = SettingValue(false, "migrationDone")
    val confirmExit = SettingValue(false, "confirmExit")
    val startScreen = SettingValue("DEFAULT", "startScreen")
    val showHidden = SettingValue(false, "showHidden")
    val showDetails = SettingValue(false, "showDetails")
    val lastSessionTime = SettingValue(0L, "lastSessionTime")
    val autoUpdate = SettingValue(false, "autoUpdate")
    val selectedProfile = SettingValue("", "selectedProfile")
    /**
     * This is an Int that starts at 0; this class only declares its key and default, and never
     * changes the value itself.
     */
    val launchCount = SettingValue(0, "launchCount")
    val syncOnStart = SettingValue(false, "syncOnStart")
    val searchScope = SettingValue("", "searchScope")
    val searchHistoryEnabled = SettingValue(false, "searchHistoryEnabled")
    val experimentalFeatures = SettingValue(false, "experimentalFeatures")
    val cityName = SettingValue("", "cityName")
    val regionName = SettingValue("", "regionName")
    val recentArtistIds = SettingValue("", "recentArtistIds")
    val serverUrl = SettingValue("", "serverUrl")
    val portName = SettingValue("", "portName")
    val hostName = SettingValue("", "hostName")
    val wallpaperHistory = SettingValue("", "wallpaperHistory")
    /**
     * Unlike the vals above, these are functions: each call builds a new SettingValue with the
     * same key and default, so two calls return separate objects and nothing is cached on the
     * instance.
     */
    fun accountId() = SettingValue("", "accountId")
    fun accountName() = SettingValue("", "accountName")
    fun accountHandle() = SettingValue("", "accountHandle")
    fun sessionLabel() = SettingValue("", "sessionLabel")
    fun proEnabled() = SettingValue(false, "proEnabled")
    fun trialEnabled() = SettingValue(false, "trialEnabled")
    fun lastQuery() = SettingValue("", "lastQuery")
    fun pinnedItems() = SettingValue("", "pinnedItems")
    fun recentItems() = SettingValue("", "recentItems")
    fun favoriteItems() = SettingValue("", "favoriteItems")
    fun lastSeenTime() = SettingValue(0L, "lastSeenTime")
    /**
     * unreadCount starts from an Int 0, while the two time functions on either side of it start
     * from the Long 0L.
     */
    fun unreadCount() = SettingValue(0, "unreadCount")
    fun lastNotificationTime() = SettingValue(0L, "lastNotificationTime")

    /** Default of the account data's visible flag (FlagChecker.isPrimaryEnabled). */
    @JvmField
    val primaryFlag = ConfigSetting("account_visible") { true }

    /** Default of the account data's enabled flag (FlagChecker.isSecondaryEnabled). */
    @JvmField
    val secondaryFlag = ConfigSetting("account_enabled") { true }

    /**
     * In its default synchronized mode the lazy delegate builds this instance once, even when
     * several threads read it at the same moment. It uses the no-argument constructor, so config
     * and profile stay null, and every later read returns that same object, whose version name was
     * fixed at the first read.
     */
    companion object {
        /**
         * The process-wide settings, built on first read; ConfigPropertyInitializer reads it at
         * start, once the application is set, so the version name is the installed one.
         */
        @JvmStatic
        val value: AppConfig by lazy { AppConfig() }
    }

    /**
     * This runs during construction, from the versionName initializer, and versionName is a val,
     * so the result reflects AppHolder.application as it was at that moment; setting the
     * application later does not refresh it.
     */
    private fun installedVersionName(): String {
        // With no application there is no package manager to ask, so the name is empty; for the
        // companion's lazy instance, this happens only if it is first read before the application
        // is set.
        val application = AppHolder.application ?: return ""
        return try {
            // Flags 0 requests no extra package data. A null versionName in the returned info also
            // becomes an empty string, and a package the manager does not know throws, which is
            // caught below.
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            // A package the manager does not know (a bare test context) has no version.
            ""
        }
    }
}
