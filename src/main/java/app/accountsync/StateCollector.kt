package app.accountsync

import app.collections.CollectionOps
import app.content.id.IdParser
import app.content.id.LabelEntry
import app.flow12.FlowCollector
import app.flow12.SettingFlow
import app.media.MediaStatus
import app.serialization.JsonParser

/**
 * Reloads one of the [FilterSync] flows, selected by [branch], each time a value is collected.
 */
class StateCollector(
    private val store: FilterSync,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Branches 0 to 7 are explicit; any other branch value, including negatives, takes the
        // Boolean active-setting path.
        when (branch) {
            0 -> {
                // The emitted value is only type-checked; a non-String throws ClassCastException,
                // and the list is then reread from the store rather than taken from the value.
                value as String
                val source = store.blockedIdsFlow
                val result = CollectionOps.toList(store.readKeySet())
                source.updateState(null, result)
            }

            1 -> {
                value as String
                val source = store.pendingFlow
                // Passing through a set drops duplicate parsed ids before the list is built, so
                // repeated entries appear once.
                val result = CollectionOps.toList(
                    CollectionOps.toSet(
                        store.readPriorityList()
                            .map { entry -> IdParser.parse(entry) }
                    )
                )
                source.updateState(null, result)
            }

            2 -> {
                value as String
                val source = store.tagsFlow
                // Tags are stored as one string joined by "<||>"; empty pieces from leading,
                // trailing or doubled separators are dropped before parsing, so an empty setting
                // yields an empty list.
                val result = CollectionOps.toList(
                    CollectionOps.toSet(
                        (store.store.tagsSetting() as SettingFlow).value
                            .split("<||>")
                            .filter { entry -> entry.isNotEmpty() }
                            .map { entry -> IdParser.parse(entry) }
                    )
                )
                source.updateState(null, result)
            }

            3 -> {
                value as String
                // The status setting must hold a String, or this cast throws.
                store.statusFlow.setState(
                    MediaStatus.fromValue((store.store.statusSetting() as SettingFlow).value as String)
                )
            }

            4 -> {
                value as Boolean
                store.enabledFlow.setState(
                    (store.store.enabledSetting() as SettingFlow).value
                )
            }

            5 -> {
                value as String
                val source = store.labelsFlow
                // Each entry is decoded as JSON into a LabelEntry; one malformed entry makes the
                // decode throw, and no flow is updated.
                val result = CollectionOps.toList(
                    CollectionOps.toSet(
                        store.readLabelList()
                            .map { entry ->
                                JsonParser.shared.decode(entry, LabelEntry.serializer())
                            }
                    )
                )
                source.updateState(null, result)
            }

            6 -> {
                value as String
                val source = store.ratingsFlow
                val result = store.readBlockedList()
                source.updateState(null, result)
            }

            7 -> {
                value as String
                val source = store.hiddenFlow
                val result = store.readTagList()
                source.updateState(null, result)
            }

            else -> {
                value as Boolean
                store.activeFlow.setState(
                    (store.store.activeSetting() as SettingFlow).value
                )
            }
        }
    }
}
