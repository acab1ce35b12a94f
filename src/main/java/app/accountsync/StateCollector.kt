/*
 * Refreshes state flows held by a FilterSync: each collected value triggers a fresh read from the
 * store, and the result replaces the value of one flow chosen by branch. The emitted value is only
 * cast, never read, so it acts purely as a change signal. Each branch owns a different target
 * flow.
 */
package app.accountsync

import kotlinx.serialization.json.Json
import app.content.id.IdParser
import app.content.id.LabelEntry
import kotlinx.coroutines.flow.FlowCollector
import app.flow12.SettingFlow
import app.media.MediaStatus

/**
 * Reloads one of the [FilterSync] flows, selected by [branch], each time a value is collected.
 */
class StateCollector(
    private val store: FilterSync,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException if upstream emits anything but a String;
                // branches 4 and else expect a Boolean instead.
                value as String
                val source = store.blockedIdsFlow
                val result = store.readKeySet().toList()
                source.value = result
            }

            1 -> {
                value as String
                val source = store.pendingFlow
                // LinkedHashSet drops duplicate parsed ids but keeps first-seen order, e.g. parsed
                // [a, b, a] becomes [a, b].
                val result = ArrayList(
                    LinkedHashSet(
                        store.readPriorityList()
                            .map { entry -> IdParser.parse(entry) }
                    )
                )
                source.value = result
            }

            2 -> {
                value as String
                val source = store.tagsFlow
                // The raw setting is split on "<||>" and empty pieces dropped, so "x<||><||>y"
                // yields ["x", "y"] before parsing and deduplication.
                val result = ArrayList(
                    LinkedHashSet(
                        ((store.store.tagsSetting() as SettingFlow).value as String)
                            .split("<||>")
                            .filter { entry -> entry.isNotEmpty() }
                            .map { entry -> IdParser.parse(entry) }
                    )
                )
                source.value = result
            }

            3 -> {
                value as String
                store.statusFlow.value = (
                    MediaStatus.fromValue((store.store.statusSetting() as SettingFlow).value as String)
                )
            }

            4 -> {
                value as Boolean
                store.enabledFlow.value = (
                    (store.store.enabledSetting() as SettingFlow).value
                )
            }

            5 -> {
                value as String
                val source = store.labelsFlow
                // Each entry is decoded as a JSON LabelEntry; a malformed entry makes
                // decodeFromString throw, leaving labelsFlow unchanged.
                val result = ArrayList(
                    LinkedHashSet(
                        store.readLabelList()
                            .map { entry ->
                                Json.decodeFromString(LabelEntry.serializer(), entry)
                            }
                    )
                )
                source.value = result
            }

            6 -> {
                value as String
                val source = store.ratingsFlow
                // Assigned as returned, with no deduplication, unlike branches 1, 2 and 5.
                val result = store.readBlockedList()
                source.value = result
            }

            7 -> {
                value as String
                val source = store.hiddenFlow
                val result = store.readTagList()
                source.value = result
            }

            else -> {
                // Every branch number outside 0–7, including negatives, lands here.
                value as Boolean
                store.activeFlow.value = (
                    (store.store.activeSetting() as SettingFlow).value
                )
            }
        }
    }
}
