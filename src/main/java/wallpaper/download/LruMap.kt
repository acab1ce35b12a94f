/*
 * Keeps run tokens keyed by work IDs in one LinkedHashMap. getOrCreate adds a token the first time
 * an ID is asked for, remove drops one ID, and removeAllForWorkSpec drops every ID with a given
 * work-spec ID. The map is public, and keys are cast to the work-ID type when scanned, so it
 * should hold only such keys.
 */
package wallpaper.download

import java.util.LinkedHashMap

import androidx.work.impl.model.WorkGenerationalId as WorkKey

import androidx.work.impl.StartStopToken as RunToken

class LruMap(mode: Int) {
    @JvmField val map: LinkedHashMap<Any?, Any?>

    fun getEntries(): Set<MutableMap.MutableEntry<Any?, Any?>> {
        return map.entries
    }

    fun remove(id: WorkKey): RunToken? {
        return map.remove(id) as RunToken?
    }

    /**
     * Matches are gathered first and removed afterwards because removing while the entry iterator
     * is open would throw. The tokens come back in map order, and the list is empty when nothing
     * matches.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<Any?> {
        val runs = map
        val keysToRemove = LinkedHashMap<Any?, Any?>()

        val entrySet = runs.entries
        val entryItr = entrySet.iterator()

        while (entryItr.hasNext()) {
            val entry = entryItr.next()
            if ((entry.key as WorkKey).workSpecId == workSpecId) {
                keysToRemove[entry.key] = entry.value
            }
        }

        val keysToRemoveSet = keysToRemove.keys
        val itr = keysToRemoveSet.iterator()

        while (itr.hasNext()) {
            runs.remove(itr.next())
        }

        val values = keysToRemove.values
        return values.toList()
    }

    fun getOrCreate(id: WorkKey): RunToken {
        val runs = map
        // A key mapped to null also counts as absent and gets a new token.
        var token = runs[id]
        if (token == null) {
            token = RunToken(id)
            runs[id] = token
        }
        return token as RunToken
    }

    init {
        // Mode 2 keeps entries in access order.
        map = when (mode) {
            // Mode 1 and every value other than 2, such as the 0 WallpaperDownloader passes, keep
            // insertion order.
            1 -> LinkedHashMap()
            2 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> LinkedHashMap()
        }
    }
}
