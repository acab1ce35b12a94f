package app.flow9

import android.content.SharedPreferences
import app.accountsync.Repository
import app.content.id.Id
import app.content.id.IdParser
import app.content.id.LabelEntry
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import app.settings7.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The fallback [Repository] that the DI hands to `AccountDataRepositoryCombined`: the account's
 * lists and flags kept in the app's local preferences, with the same add-or-remove rules as
 * `FilterSync`. It reports no label, so a combined repository keeps routing to its primary.
 * Lists are stored as one string joined with "<||>" (ids by their key, label entries by their JSON).
 */
class DefaultPreferenceStore(private val preferences: SharedPreferences) : Repository {
    private val pendingFlow = MutableStateFlow<Any?>(readIds(KEY_PENDING))
    private val readyFlow = MutableStateFlow<Any?>(readIds(KEY_READY))
    private val activeFlow = MutableStateFlow<Any?>(readIds(KEY_ACTIVE))
    private val labelsFlow = MutableStateFlow<Any?>(readLabels())
    private val blockedFlow = MutableStateFlow<Any?>(read(KEY_BLOCKED))
    private val tagsFlow = MutableStateFlow<Any?>(read(KEY_TAGS))
    private val hiddenFlow = MutableStateFlow<Any?>(preferences.getString(KEY_HIDDEN, null))
    private val enabledFlow = MutableStateFlow<Any?>(preferences.getBoolean(KEY_ENABLED, false))
    private val visibleFlow = MutableStateFlow<Any?>(preferences.getBoolean(KEY_VISIBLE, false))
    private val errorFlow = MutableStateFlow<Any?>(null)
    private val primaryState = SettingFlow(MutableStateFlow<Any?>(null))
    private val secondaryState = SettingFlow(MutableStateFlow<Any?>(null))

    override fun getActiveFlow(): StateFlow<Any?> = activeFlow
    override fun getEmptyFlow(): StateFlow<Any?> = hiddenFlow
    override fun getErrorFlow(): StateFlow<Any?> = errorFlow
    override fun getLoadingFlow(): StateFlow<Any?> = enabledFlow
    override fun getPendingFlow(): StateFlow<Any?> = pendingFlow
    override fun getPrimaryFlow(): StateFlow<Any?> = labelsFlow
    override fun getPrimaryState(): SettingStateFlow = primaryState
    override fun getQuaternaryFlow(): StateFlow<Any?> = visibleFlow
    override fun getReadyFlow(): StateFlow<Any?> = readyFlow
    override fun getSecondaryFlow(): StateFlow<Any?> = blockedFlow
    override fun getSecondaryState(): SettingStateFlow = secondaryState
    override fun getTertiaryFlow(): StateFlow<Any?> = tagsFlow

    override fun getLabel(): String? = null

    override fun isEligible(id: Id): Boolean = id.toKey() in read(KEY_PENDING)

    /** Adds ([flag]) or removes the id from the pending list; true when the list changed. */
    override suspend fun load(id: Id, flag: Boolean): Boolean =
        toggle(KEY_PENDING, id.toKey(), flag).also { if (it) pendingFlow.value = readIds(KEY_PENDING) }

    /** Adds the ids to the ready list, keeping the ones already there in their order. */
    override suspend fun prefetch(list: List<Id>) {
        write(KEY_READY, (read(KEY_READY) + list.map { it.toKey() }).distinct())
        readyFlow.value = readIds(KEY_READY)
    }

    /** Re-reads every flow from the preferences (a local store has nothing else to fetch). */
    override suspend fun refresh() {
        pendingFlow.value = readIds(KEY_PENDING)
        readyFlow.value = readIds(KEY_READY)
        activeFlow.value = readIds(KEY_ACTIVE)
        labelsFlow.value = readLabels()
        blockedFlow.value = read(KEY_BLOCKED)
        tagsFlow.value = read(KEY_TAGS)
        hiddenFlow.value = preferences.getString(KEY_HIDDEN, null)
        enabledFlow.value = preferences.getBoolean(KEY_ENABLED, false)
        visibleFlow.value = preferences.getBoolean(KEY_VISIBLE, false)
    }

    /**
     * The refresh that its decompiled frame calls with an id and a flag (null and false there):
     * entries are stored together, so a local store re-reads all of them either way.
     */
    suspend fun refresh(id: Id?, force: Boolean) = refresh()

    /**
     * Every argument left null leaves its list or flag untouched; the result is always true. As in
     * FilterSync, the fifth list replaces the stored one (kept but shown by no flow) while the
     * other lists are merged.
     */
    override suspend fun save(
        first: List<Id>?, second: List<Id>?, third: List<Id>?, timeZone: String?,
        languages: List<Any?>?, countryCodes: List<Any?>?, enabled: Boolean?, deviceRecords: String?,
        extra: List<LabelEntry>?, enabledSecondary: Boolean?, saveAutomatic: Boolean,
    ): Boolean {
        if (first != null) write(KEY_PENDING, (read(KEY_PENDING) + first.map { it.toKey() }).distinct())
        if (second != null) write(KEY_ACTIVE, (read(KEY_ACTIVE) + second.map { it.toKey() }).distinct())
        if (third != null) prefetch(third)
        if (timeZone != null) write(KEY_TAGS, (read(KEY_TAGS) + timeZone).distinct())
        if (languages != null) write(KEY_QUEUED, languages.map { it.toString() })
        if (countryCodes != null) write(KEY_BLOCKED, (countryCodes.map { it.toString() } + read(KEY_BLOCKED)).distinct())
        if (enabled != null) setVisible(enabled)
        if (deviceRecords != null) preferences.edit().putString(KEY_HIDDEN, deviceRecords).apply()
        if (extra != null) write(KEY_LABELS, (read(KEY_LABELS) + extra.map { it.id() }).distinct())
        if (enabledSecondary != null) setEnabled(enabledSecondary)
        refresh()
        return true
    }

    override suspend fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        enabledFlow.value = enabled
    }

    override suspend fun setVisible(visible: Boolean) {
        preferences.edit().putBoolean(KEY_VISIBLE, visible).apply()
        visibleFlow.value = visible
    }

    /** Adds ([force]) or removes the entry from the label list; true when the list changed. */
    override suspend fun store(item: LabelEntry, force: Boolean): Boolean =
        toggle(KEY_LABELS, item.id(), force).also { if (it) labelsFlow.value = readLabels() }

    /** Adds ([flag]) or removes the id from the active list; true when the list changed. */
    override suspend fun update(id: Id, flag: Boolean): Boolean =
        toggle(KEY_ACTIVE, id.toKey(), flag).also { if (it) activeFlow.value = readIds(KEY_ACTIVE) }

    private fun toggle(key: String, entry: String, add: Boolean): Boolean {
        val entries = read(key)
        if (add == (entry in entries)) return false
        write(key, if (add) entries + entry else entries - entry)
        return true
    }

    private fun read(key: String): List<String> =
        preferences.getString(key, "").orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }

    private fun write(key: String, entries: List<String>) {
        preferences.edit().putString(key, entries.joinToString(SEPARATOR)).apply()
    }

    private fun readIds(key: String): List<Id> = read(key).map { IdParser.parse(it) }

    private fun readLabels(): List<LabelEntry> =
        read(KEY_LABELS).map { Json.decodeFromString(LabelEntry.serializer(), it) }

    companion object {
        private const val SEPARATOR = "<||>"
        private const val KEY_PENDING = "pending"
        private const val KEY_READY = "ready"
        private const val KEY_ACTIVE = "active"
        private const val KEY_LABELS = "labels"
        private const val KEY_BLOCKED = "blocked"
        private const val KEY_TAGS = "tags"
        private const val KEY_QUEUED = "queued"
        private const val KEY_HIDDEN = "hidden"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_VISIBLE = "visible"

        /** The log the store's flow steps write to. */
        @JvmField
        val logger = Logger(6, "DefaultPreferenceStore", false)

        /** The log of its flag steps. */
        @JvmField
        val reader = Logger(6, "DefaultPreferenceStore", false)
    }
}
