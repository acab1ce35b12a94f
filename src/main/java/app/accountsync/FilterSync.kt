/*
 * Mirrors a set of filter lists and flags kept in DeviceInfo, where each list is stored as one
 * string joined with "<||>". At construction, nine store values are each collected on the given
 * scope by a StateCollector, which receives this instance and an index from 0 to 8; the getters
 * hand out the internal flows. Add and remove calls read a stored list, change it as a set, then
 * rejoin it, so stored duplicates are dropped whenever a list is rewritten. refresh empties the
 * lists and resets the two flags from FlagChecker.
 */
package app.accountsync

import app.content.id.Id
import app.content.id.LabelEntry
import app.content.id.IdParser
import app.settings4.DeviceInfo
import app.ui.screen.ScreenComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FilterSync(
    private val settings: FlagChecker,
    internal val store: DeviceInfo,
    dispatcher: CoroutineScope
) : Repository {
    /**
     * Each flow starts at null, except enabledFlow and activeFlow, which start at false. Nothing
     * in this class assigns them after construction.
     */
    internal val blockedIdsFlow = MutableStateFlow<Any?>(null)
    internal val pendingFlow = MutableStateFlow<Any?>(null)
    internal val tagsFlow = MutableStateFlow<Any?>(null)
    internal val enabledFlow = MutableStateFlow<Any?>(false)
    internal val statusFlow = MutableStateFlow<Any?>(null)
    internal val labelsFlow = MutableStateFlow<Any?>(null)
    internal val ratingsFlow = MutableStateFlow<Any?>(null)
    internal val hiddenFlow = MutableStateFlow<Any?>(null)
    internal val activeFlow = MutableStateFlow<Any?>(false)

    init {
        // The index given to each StateCollector is all that tells the collectors apart, so each
        // index must stay paired with its source value.
        ScreenComposables.launchCollect(store.keyList(), dispatcher, StateCollector(this, 0))
        ScreenComposables.launchCollect(store.priorityList(), dispatcher, StateCollector(this, 1))
        ScreenComposables.launchCollect(store.extraList(), dispatcher, StateCollector(this, 2))
        ScreenComposables.launchCollect(store.hiddenValue(), dispatcher, StateCollector(this, 3))
        ScreenComposables.launchCollect(store.visibleFlag(), dispatcher, StateCollector(this, 4))
        ScreenComposables.launchCollect(store.labelList(), dispatcher, StateCollector(this, 5))
        ScreenComposables.launchCollect(store.blockedList(), dispatcher, StateCollector(this, 6))
        ScreenComposables.launchCollect(store.tagList(), dispatcher, StateCollector(this, 7))
        ScreenComposables.launchCollect(store.enabledFlag(), dispatcher, StateCollector(this, 8))
    }

    override fun getPrimaryFlow(): StateFlow<Any?> = labelsFlow
    override fun getSecondaryFlow(): StateFlow<Any?> = ratingsFlow
    override fun getPrimaryState() = store.primaryState()
    override fun getSecondaryState() = store.secondaryState()
    override fun getTertiaryFlow(): StateFlow<Any?> = hiddenFlow
    override fun getQuaternaryFlow(): StateFlow<Any?> = activeFlow

    /**
     * The lists are emptied by writing "" to them, and the priority list is emptied through
     * writeTargets. pendingList is cleared even though init starts no collector for it. The
     * visible and enabled flags are then reset from settings.
     */
    override suspend fun refresh() {
        store.keyList().value = ""
        writeTargets("")
        store.extraList().value = ""
        store.tagList().value = ""
        store.blockedList().value = ""
        store.pendingList().value = ""
        setVisible(settings.isPrimaryEnabled())
        store.labelList().value = ""
        setEnabled(settings.isSecondaryEnabled())
    }

    /**
     * If z is true the key is added, and if false it is removed; the result is true only when the
     * stored list changed. Example: with "a<||>b" stored and key "c", z=true writes "a<||>b<||>c"
     * and returns true, and calling it again returns false.
     */
    override suspend fun load(id: Id, z: Boolean): Boolean {
        val set = readKeyList().toSet()
        val s = id.toKey()
        if (z && !set.contains(s)) {
            val next = set + s
            store.keyList().value = next.joinToString("<||>")
            return true
        }
        if (!z && set.contains(s)) {
            val next = set - s
            store.keyList().value = next.joinToString("<||>")
            return true
        }
        return false
    }

    /**
     * Each non-null argument is applied on its own, in the order written below, and the result is
     * true whenever the method completes.
     */
    override suspend fun save(
        tagIds: List<Id>?,
        targetIds: List<Id>?,
        prefetchIds: List<Id>?,
        removeTag: String?,
        pendingIds: List<Any?>?,
        blockedIds: List<Any?>?,
        visible: Boolean?,
        hiddenValue: String?,
        labelItems: List<LabelEntry>?,
        enabled: Boolean?,
        keepExisting: Boolean
    ): Boolean {
        if (tagIds != null) {
            // The union with a set already removes duplicates, so the filter only leaves out keys
            // that are stored already; existing order comes first and new keys follow.
            store.keyList().value = (readKeyList().toSet() + tagIds.filter { it.toKey() !in readKeyList().toSet() }.map { it.toKey() }).joinToString("<||>")
        }
        if (targetIds != null) {
            writeTargets((readPriorityList().toSet() + targetIds.filter { it.toKey() !in readPriorityList().toSet() }.map { it.toKey() }).joinToString("<||>"))
        }
        if (prefetchIds != null) prefetch(prefetchIds)
        if (removeTag != null) {
            // removeTag is appended to the tag list, and distinct keeps the first copy of any
            // repeat.
            store.tagList().value = (readTagList() + removeTag).distinct().joinToString("<||>")
        }
        if (pendingIds != null) {
            // The pending list is replaced as a whole, not merged.
            store.pendingList().value = pendingIds.joinToString("<||>")
        }
        if (blockedIds != null) {
            // New entries go before the stored ones, and distinct keeps each first occurrence.
            // Example: blockedIds [x, y] with "y<||>z" stored gives "x<||>y<||>z".
            store.blockedList().value = (blockedIds + readBlockedList()).distinct().joinToString("<||>")
        }
        if (visible != null) setVisible(visible)
        if (hiddenValue != null) {
            store.hiddenValue().value = hiddenValue
        }
        if (labelItems != null) {
            store.labelList().value = (readLabelList().toSet() + labelItems.filter { it.id() !in readLabelList().toSet() }.map { it.id() }).joinToString("<||>")
        }
        if (enabled != null) setEnabled(enabled)
        return true
    }

    override fun getLabel(): String? = null

    /**
     * Works like load, but on the label list, keyed by LabelEntry.id().
     */
    override suspend fun store(t: LabelEntry, z: Boolean): Boolean {
        val set = readLabelList().toSet()
        val s = t.id()
        if (z && !set.contains(s)) {
            val next = set + s
            store.labelList().value = next.joinToString("<||>")
            return true
        }
        if (!z && set.contains(s)) {
            val next = set - s
            store.labelList().value = next.joinToString("<||>")
            return true
        }
        return false
    }

    /**
     * Parses every stored key with IdParser on each call, so membership relies on how Id defines
     * equality.
     */
    override fun isEligible(id: Id): Boolean = id in readKeySet()

    /**
     * Works like load, but on the priority list written through writeTargets.
     */
    override suspend fun update(id: Id, z: Boolean): Boolean {
        val set = readPriorityList().toSet()
        val s = id.toKey()
        if (z && !set.contains(s)) {
            val next = set + s
            writeTargets(next.joinToString("<||>"))
            return true
        }
        if (!z && set.contains(s)) {
            val next = set - s
            writeTargets(next.joinToString("<||>"))
            return true
        }
        return false
    }

    override fun getActiveFlow(): StateFlow<Any?> = tagsFlow
    override fun getPendingFlow(): StateFlow<Any?> = blockedIdsFlow

    override suspend fun setEnabled(z: Boolean) {
        store.enabledFlag().value = z
    }

    /**
     * This call always throws instead of returning a flow.
     */
    override fun getErrorFlow(): StateFlow<Any?> = throw IllegalStateException("Only accessible through server")

    override fun getLoadingFlow(): StateFlow<Any?> = enabledFlow
    override fun getEmptyFlow(): StateFlow<Any?> = statusFlow

    override suspend fun setVisible(z: Boolean) {
        store.visibleFlag().value = z
    }

    override fun getReadyFlow(): StateFlow<Any?> = pendingFlow

    /**
     * Does the same merge as the targetIds branch of save: keys not already stored are appended to
     * the priority list.
     */
    override suspend fun prefetch(list: List<Id>) {
        val set = readPriorityList().toSet()
        val merged = set + list.filter { it.toKey() !in readPriorityList().toSet() }.map { it.toKey() }
        writeTargets(merged.joinToString("<||>"))
    }

    // Stored lists are single strings joined with "<||>"; empty parts are skipped.
    fun readTagList(): List<String> =
        store.tagList().value.split("<||>").filter { it.isNotEmpty() }

    fun readLabelList(): List<String> =
        store.labelList().value.split("<||>").filter { it.isNotEmpty() }

    fun readKeySet(): Set<Id> =
        readKeyList().map { IdParser.parse(it) }.toSet()

    fun readKeyList(): List<String> =
        store.keyList().value.split("<||>").filter { it.isNotEmpty() }

    fun readPriorityList(): List<String> =
        store.priorityList().value.split("<||>").filter { it.isNotEmpty() }

    fun readBlockedList(): List<String> =
        store.blockedList().value.split("<||>").filter { it.isNotEmpty() }

    /**
     * The only place in this class that writes the priority list.
     */
    fun writeTargets(value: String) {
        store.priorityList().value = value
    }
}
