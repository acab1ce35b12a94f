/*
 * Mirrors each device setting as a state flow over SharedPreferences. Each flow is built once, in
 * declaration order, with a collector launched on scope. The accessors must hand out these same
 * instances, or writes would not be saved. Strings, booleans and the theme name use separate read
 * and write calls, and the remix ids are setting entries over string flows.
 */
package app.settings4

import android.content.SharedPreferences
import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import app.theme.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The [DeviceInfo] of this device, kept in [preferences]: each list and flag starts from its
 * stored value and every later value is written back, on [scope]. The theme choice is stored by
 * its name and starts as [ThemeMode.System].
 */
class DeviceSettings(private val preferences: SharedPreferences, private val scope: CoroutineScope) : DeviceInfo {
    /**
     * The string overload: a missing key reads as the given default, and orEmpty turns a stored
     * null into an empty string, so the flow never holds null.
     */
    private val keys = stored(KEY_KEYS)
    private val priorities = stored(KEY_PRIORITIES)
    private val extras = stored(KEY_EXTRAS)
    private val hidden = stored(KEY_HIDDEN)
    /**
     * Passing false picks the Boolean overload, so these use getBoolean and putBoolean; a key
     * stored under another type makes getBoolean throw.
     */
    private val visible = stored(KEY_VISIBLE, false)
    private val labels = stored(KEY_LABELS)
    private val blocked = stored(KEY_BLOCKED)
    private val tags = stored(KEY_TAGS)
    private val enabled = stored(KEY_ENABLED, false)
    private val pending = stored(KEY_PENDING)
    /**
     * Wrapped in SettingFlow so the boolean state can be handed out as a SettingStateFlow.
     */
    private val primary = SettingFlow(stored(KEY_PRIMARY, false))
    private val secondary = SettingFlow(stored(KEY_SECONDARY, false))
    /**
     * Typed Any? to fit SettingFlow. The stored name is matched against the ThemeMode entries, and
     * no stored name, or one no entry has, gives System. A later null value writes a null name.
     */
    private val themeMode = MutableStateFlow<Any?>(
        ThemeMode.entries.firstOrNull { it.name == preferences.getString(KEY_THEME, null) } ?: ThemeMode.System
    ).also { flow ->
        flow.drop(1).onEach { preferences.edit().putString(KEY_THEME, (it as ThemeMode?)?.name).apply() }.launchIn(scope)
    }
    private val themeModeFlow = SettingFlow(themeMode)
    private val mainRemix = remix(KEY_MAIN_REMIX)
    private val pairedRemix = remix(KEY_PAIRED_REMIX)
    private val startRemix = remix(KEY_START_REMIX)
    private val secondRemix = remix(KEY_SECOND_REMIX)

    override fun keyList() = keys

    override fun priorityList() = priorities

    override fun extraList() = extras

    override fun hiddenValue() = hidden

    override fun visibleFlag() = visible

    override fun labelList() = labels

    override fun blockedList() = blocked

    override fun tagList() = tags

    override fun enabledFlag() = enabled

    override fun pendingList() = pending

    override fun primaryState(): SettingStateFlow = primary

    override fun secondaryState(): SettingStateFlow = secondary

    override fun getThemeModeFlow(): SettingStateFlow = themeModeFlow

    override fun mainRemixSetting() = mainRemix

    override fun pairedRemixSetting() = pairedRemix

    override fun startRemixSetting() = startRemix

    override fun secondRemixSetting() = secondRemix

    /**
     * drop(1) skips the value held when collection starts, so the value just read is not written
     * straight back. A state flow skips equal values and conflates quick changes, and each value
     * collected is saved with apply, off the calling thread.
     */
    private fun stored(key: String, default: String = ""): MutableStateFlow<String> =
        MutableStateFlow(preferences.getString(key, default).orEmpty()).also { flow ->
            flow.drop(1).onEach { preferences.edit().putString(key, it).apply() }.launchIn(scope)
        }

    private fun stored(key: String, default: Boolean): MutableStateFlow<Boolean> =
        MutableStateFlow(preferences.getBoolean(key, default)).also { flow ->
            flow.drop(1).onEach { preferences.edit().putBoolean(key, it).apply() }.launchIn(scope)
        }

    /** A remix id setting, "0" until one is stored; its observers hear each later value on [scope]. */
    private fun remix(key: String) = SettingEntry(key, SettingFlow(stored(key, "0")), false, scope, null)

    /**
     * Preference names: renaming one leaves the old stored value unread, so that setting starts
     * again from its default.
     */
    companion object {
        private const val KEY_KEYS = "keys"
        private const val KEY_PRIORITIES = "priorities"
        private const val KEY_EXTRAS = "extras"
        private const val KEY_HIDDEN = "hidden"
        private const val KEY_VISIBLE = "visible"
        private const val KEY_LABELS = "labels"
        private const val KEY_BLOCKED = "blocked"
        private const val KEY_TAGS = "tags"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_PENDING = "pending"
        private const val KEY_THEME = "theme_mode"
        private const val KEY_PRIMARY = "primary"
        private const val KEY_SECONDARY = "secondary"
        private const val KEY_MAIN_REMIX = "main_remix"
        private const val KEY_PAIRED_REMIX = "paired_remix"
        private const val KEY_START_REMIX = "start_remix"
        private const val KEY_SECOND_REMIX = "second_remix"
    }
}
