package app.accountsync

import app.content.id.Id
import app.content.id.LabelEntry
import app.flow12.SettingStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account's data (favorites, filters, labels, flags) as flows that consumers watch, plus the
 * suspend operations that change it. [FilterSync] keeps it locally; [AccountDataRepositoryCombined]
 * routes between a primary and a fallback repository.
 */
interface Repository {
    fun getActiveFlow(): StateFlow<Any?>

    fun getEmptyFlow(): StateFlow<Any?>

    fun getErrorFlow(): StateFlow<Any?>

    fun getLoadingFlow(): StateFlow<Any?>

    fun getPendingFlow(): StateFlow<Any?>

    fun getPrimaryFlow(): StateFlow<Any?>

    fun getPrimaryState(): SettingStateFlow

    fun getQuaternaryFlow(): StateFlow<Any?>

    fun getReadyFlow(): StateFlow<Any?>

    fun getSecondaryFlow(): StateFlow<Any?>

    fun getSecondaryState(): SettingStateFlow

    fun getTertiaryFlow(): StateFlow<Any?>

    /** A non-null label makes a combined repository that holds this one as fallback route to it. */
    fun getLabel(): String?

    fun isEligible(id: Id): Boolean

    suspend fun load(id: Id, flag: Boolean): Boolean

    suspend fun prefetch(list: List<Id>)

    suspend fun refresh()

    /**
     * Positional arguments: three id lists, a text, two lists, a nullable flag, a text, the label
     * entries and a nullable flag, then a plain flag; an argument left null changes nothing.
     */
    suspend fun save(
        first: List<Id>? = null,
        second: List<Id>? = null,
        third: List<Id>? = null,
        timeZone: String? = null,
        languages: List<Any?>? = null,
        countryCodes: List<Any?>? = null,
        enabled: Boolean? = null,
        deviceRecords: String? = null,
        extra: List<LabelEntry>? = null,
        enabledSecondary: Boolean? = null,
        saveAutomatic: Boolean = false,
    ): Boolean

    suspend fun setEnabled(enabled: Boolean)

    suspend fun setVisible(visible: Boolean)

    suspend fun store(item: LabelEntry, force: Boolean): Boolean

    suspend fun update(id: Id, flag: Boolean): Boolean

    /** The account's data as it changes: its primary flow. */
    fun observe(): StateFlow<Any?> = getPrimaryFlow()
}
