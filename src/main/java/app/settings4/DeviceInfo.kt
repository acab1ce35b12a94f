package app.settings4

import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored account settings of this device. Lists are single strings joined with "<||>"; each
 * accessor gives the setting's state, and writing its value stores it.
 */
interface DeviceInfo {
    fun keyList(): MutableStateFlow<String>

    fun priorityList(): MutableStateFlow<String>

    fun extraList(): MutableStateFlow<String>

    fun hiddenValue(): MutableStateFlow<String>

    fun visibleFlag(): MutableStateFlow<Boolean>

    fun labelList(): MutableStateFlow<String>

    fun blockedList(): MutableStateFlow<String>

    fun tagList(): MutableStateFlow<String>

    fun enabledFlag(): MutableStateFlow<Boolean>

    fun pendingList(): MutableStateFlow<String>

    fun primaryState(): SettingStateFlow

    fun secondaryState(): SettingStateFlow

    /** The stored theme choice (an `app.theme.ThemeMode`) as a setting flow. */
    fun getThemeModeFlow(): SettingStateFlow

    /** The remix ids the wallpaper settings keep ("0" until a remix is chosen). */
    fun mainRemixSetting(): SettingEntry

    fun pairedRemixSetting(): SettingEntry

    fun startRemixSetting(): SettingEntry

    fun secondRemixSetting(): SettingEntry

    /** [extraList] as an untyped setting flow. */
    fun tagsSetting(): SettingStateFlow = SettingFlow(extraList())

    /** [hiddenValue] as an untyped setting flow. */
    fun statusSetting(): SettingStateFlow = SettingFlow(hiddenValue())

    /** [visibleFlag] as an untyped setting flow. */
    fun enabledSetting(): SettingStateFlow = SettingFlow(visibleFlag())

    /** [enabledFlag] as an untyped setting flow. */
    fun activeSetting(): SettingStateFlow = SettingFlow(enabledFlag())
}
