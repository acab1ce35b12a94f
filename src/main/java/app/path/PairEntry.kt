/*
 * Wraps an immutable Pair as a mutable map entry, with its key, value, equality and hash taken
 * from that pair.
 */
package app.path

import kotlin.Pair as Range

class PairEntry : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Must be assigned before any other member is used, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pair: Range<Any?, Any?>
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is PairEntry) return false

        if (pair != other.pair) return false

        return true
    }

    override val key get() = pair.first

    override val value get() = pair.second

    override fun hashCode(): kotlin.Int {
        return pair.hashCode()
    }

    /**
     * Swaps in a new Pair. The entries from SynchronizedPairMap wrap copies, so this change does
     * not reach the map.
     */
    override fun setValue(newValue: kotlin.Any?): kotlin.Any? {
        val oldValue = pair.second
        pair = Range(pair.first, newValue)
        return oldValue
    }

    override fun toString(): kotlin.String {
        return "Entry(pair=$pair)"
    }

}
