package app.identity

import android.os.Build
import appstate.AppHolder
import model.SettingValue

/**
 * The app's stored settings: each one's preference key with the default it has until a value is
 * stored, plus the two fixed strings (version name and user agent) the settings expose.
 */
class AppConfig {

    /** The installed version's name, read from the package manager; empty before start. */
    val versionName: SettingValue = SettingValue(installedVersionName(), "version_name")

    /** The user agent the app names itself with: app, version and Android release. */
    val userAgent: SettingValue =
        SettingValue("Telmeto/${versionName.defaultValue()} (Android ${Build.VERSION.RELEASE})", "user_agent")

    /** Minutes between background syncs. */
    val syncInterval = SettingValue(60, "sync_interval")
    val themeMode = SettingValue("system", "theme_mode")
    val cacheEnabled = SettingValue(true, "cache_enabled")
    val cacheSizeLimited = SettingValue(true, "cache_size_limited")
    val cacheImages = SettingValue(true, "cache_images")
    val pinLock = SettingValue(false, "pin_lock")
    val themeColor = SettingValue("default", "theme_color")
    val logLevel = SettingValue("info", "log_level")
    val historyEnabled = SettingValue(true, "history_enabled")
    val searchHistory = SettingValue(true, "search_history")
    val widgetShown = SettingValue(false, "widget_shown")
    val notificationsEnabled = SettingValue(true, "notifications_enabled")
    val widgetEnabled = SettingValue(false, "widget_enabled")
    val sourceShown = SettingValue(true, "source_shown")
    val performanceMode = SettingValue(false, "performance_mode")
    val darkMode = SettingValue(false, "dark_mode")
    val darkTheme = SettingValue(false, "dark_theme")

    /** Whether a purchase was recorded; only the billing flow stores true. */
    val premium = SettingValue(false, "premium")
    val mobileSync = SettingValue(true, "mobile_sync")
    val confirmLogout = SettingValue(true, "confirm_logout")
    val autoPlay = SettingValue(true, "auto_play")
    val keepScreenOn = SettingValue(false, "keep_screen_on")
    val showPreview = SettingValue(true, "show_preview")
    val showCaptions = SettingValue(true, "show_captions")
    val showTimestamps = SettingValue(false, "show_timestamps")
    val premiumBadge = SettingValue(true, "premium_badge")
    val fullscreen = SettingValue(false, "fullscreen")
    val compactMode = SettingValue(false, "compact_mode")

    /** The chosen language tag; empty follows the system's. */
    val language = SettingValue("", "language")
    val lowPerformanceMode = SettingValue(false, "low_performance_mode")
    val analyticsEnabled = SettingValue(true, "analytics_enabled")
    val hapticFeedback = SettingValue(true, "haptic_feedback")

    /**
     * The two string and two long settings of `DefaultPreferences`/`PreferencesStore`; the
     * secondary string is the state those sources expose. Neither keys nor defaults are shown by
     * their callers: each is keyed by its name and starts empty (zero).
     */
    val primaryStringSetting = SettingValue("", "primary_string")
    val secondaryStringSetting = SettingValue("", "secondary_string")
    val primaryLongSetting = SettingValue(0L, "primary_long")
    val secondaryLongSetting = SettingValue(0L, "secondary_long")

    /**
     * The fourteen string settings `SettingsEntries` registers. Neither keys nor defaults are shown
     * by their caller: each is keyed by its name and starts empty.
     */
    val firstStringSetting = SettingValue("", "first_string")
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

    /** Default of the account data's visible flag (FlagChecker.isPrimaryEnabled). */
    @JvmField
    val primaryFlag = ConfigSetting("account_visible") { true }

    /** Default of the account data's enabled flag (FlagChecker.isSecondaryEnabled). */
    @JvmField
    val secondaryFlag = ConfigSetting("account_enabled") { true }

    companion object {
        /**
         * The process-wide settings, built on first read; ConfigPropertyInitializer reads it at
         * start, once the application is set, so the version name is the installed one.
         */
        @JvmStatic
        val value: AppConfig by lazy { AppConfig() }
    }

    private fun installedVersionName(): String {
        val application = AppHolder.application ?: return ""
        return try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            // A package the manager does not know (a bare test context) has no version.
            ""
        }
    }
}
