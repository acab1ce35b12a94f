/*
 * Keeps entries as a list of Pairs in insertion order and finds keys by linear search with ==, so
 * lookups, puts and removals cost O(n). Each member holds the same lock object while it works.
 * keys, values and entries build fresh copies under the lock, so they are snapshots that later map
 * changes do not update.
 */
package app.path

import kotlin.Pair as Range

/**
 * A thread-safe implementation of a map that stores key-value pairs in a list.
 * Every operation synchronizes on a shared lock object.
 */
class SynchronizedPairMap : MutableMap<Any?, Any?> {
    val pairs = mutableListOf<Range<Any?, Any?>>()
    val lock = Any()

    override fun clear() {
        synchronized(lock) {
            pairs.clear()
        }
    }

    override fun containsKey(key: Any?): Boolean {
        synchronized(lock) {
            return pairs.any { it.first == key }
        }
    }

    override fun containsValue(value: Any?): Boolean {
        synchronized(lock) {
            return pairs.any { it.second == value }
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = synchronized(lock) {
            // Writes through these entries or this set do not change pairs.
            pairs.map { PairEntry().apply { this.pair = it } }.toMutableSet()
        }

    override fun get(key: Any?): Any? {
        synchronized(lock) {
            return pairs.find { it.first == key }?.second
        }
    }

    override fun isEmpty(): Boolean {
        synchronized(lock) {
            return pairs.isEmpty()
        }
    }

    override val keys: MutableSet<Any?>
        get() = synchronized(lock) {
            pairs.map { it.first }.toMutableSet()
        }

    override fun put(key: Any?, value: Any?): Any? {
        synchronized(lock) {
            // An existing key is replaced in place, so it keeps its original position in the list.
            val existingIndex = pairs.indexOfFirst { it.first == key }
            if (existingIndex != -1) {
                val oldValue = pairs[existingIndex].second
                pairs[existingIndex] = Range(key, value)
                return oldValue
            }
            pairs.add(Range(key, value))
            return null
        }
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        synchronized(lock) {
            // Locks in Kotlin/JVM are reentrant, so the nested put calls relock safely, and other
            // threads see the whole batch applied at once.
            for ((key, value) in from) {
                put(key, value)
            }
        }
    }

    override fun remove(key: Any?): Any? {
        synchronized(lock) {
            val index = pairs.indexOfFirst { it.first == key }
            if (index != -1) {
                val value = pairs[index].second
                // removeAt shifts every later pair down by one, so insertion order is kept.
                pairs.removeAt(index)
                return value
            }
            return null
        }
    }

    override val size: Int
        get() = synchronized(lock) {
            pairs.size
        }

    override val values: MutableCollection<Any?>
        get() = synchronized(lock) {
            // Returned as a list rather than a set, so repeated values are all kept.
            pairs.map { it.second }.toMutableList()
        }
}
