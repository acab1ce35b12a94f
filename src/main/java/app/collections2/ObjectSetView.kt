/*
 * Presents an OpenHashTable as a MutableSet of nullable elements. Single-element calls go to the
 * table's own methods, and iteration goes to SlotIterator. addAll, removeAll and retainAll work on
 * the table's arrays directly: addAll writes through findInsertIndex, removeAll repeats the
 * table's group probe inline, and retainAll scans the control words group by group. mutableSet and
 * lookupSet name the same table.
 */
package app.collections2

import bj.iteration.SlotIterator

internal class ObjectSetView(table: OpenHashTable) : MutableSet<Any?> {
    private val mutableSet: OpenHashTable = table
    private val lookupSet: OpenHashTable = table

    override fun add(element: Any?): Boolean {
        return mutableSet.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val table = mutableSet
        val before = table.size
        val iter = elements.iterator()
        while (iter.hasNext()) {
            val element = iter.next()
            table.elements[table.findInsertIndex(element)] = element
        }
        // True only when the size changed, so adding elements that are all present already returns
        // false.
        return before != table.size
    }

    override fun clear() {
        mutableSet.clear()
    }

    override fun contains(element: Any?): Boolean {
        return lookupSet.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        val iter = elements.iterator()
        while (iter.hasNext()) {
            if (!lookupSet.contains(iter.next())) return false
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return lookupSet.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return SlotIterator(mutableSet)
    }

    override fun remove(element: Any?): Boolean {
        return mutableSet.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val table = mutableSet
        val before = table.size
        val iter = elements.iterator()
        outer@ while (iter.hasNext()) {
            val key = iter.next()
            // A null key hashes as 0. The low 7 bits of h are the byte compared against the
            // control bytes, and the bits above them pick the start slot within mask.
            val hash = (key?.hashCode() ?: 0) * -862048943
            val h = hash xor (hash shl 16)
            val h2 = h and 0x7F
            val mask = table.capacity
            var idx = (h ushr 7) and mask
            var step = 0
            // Probe eight control bytes at a time until the key or an empty slot is found.
            while (true) {
                val blk = idx shr 3
                val offset = 64 - ((idx and 7) shl 3)
                // Loads the eight control bytes that start at idx, joining two words when idx is
                // not a multiple of 8; for example, idx 13 takes bytes 5–7 of word 1 and bytes 0–4
                // of word 2. The sign mask drops word blk + 1 when idx is aligned, since a JVM
                // shift by 64 shifts by 0.
                val word = (table.metadata[blk] ushr ((idx and 7) shl 3)) or ((-((idx and 7) shl 3).toLong() shr 63) and (table.metadata[blk + 1] shl offset))
                val pattern = h2 * 0x0101010101010101L
                val a = word xor pattern
                // Flags each byte equal to h2, and the equals check below confirms each flagged
                // slot.
                var m = (a - 0x0101010101010101L) and a.inv() and -9187201950435737472L
                while (m != 0L) {
                    val pos = (idx + (m.countTrailingZeroBits() shr 3)) and mask
                    if (table.elements[pos] == key) {
                        table.removeElementAt(pos)
                        // Each key removes at most one slot.
                        continue@outer
                    }
                    m = m and (m - 1)
                }
                if (((word.inv() shl 6) and word and -9187201950435737472L) != 0L) {
                    break
                }
                step += 8
                idx = (idx + step) and mask
            }
        }
        return before != table.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val table = mutableSet
        var changed = false
        val a = table.metadata
        for (b in 0..a.size - 2) {
            var word = a[b]
            if (((word.inv() shl 7) and word and -9187201950435737472L) == -9187201950435737472L) {
                continue
            }
            // Each word has 8 lanes, but the last word scanned has 7: at b = size - 2 the
            // difference is 0, its inverse is -1, and ushr 31 gives 1.
            val lanes = 8 - ((b - (a.size - 2)).inv() ushr 31)
            var lane = 0
            while (lane < lanes) {
                if ((word and 0xFFL) < 0x80) {
                    val slot = (b shl 3) + lane
                    if (!elements.contains(table.elements[slot])) {
                        table.removeElementAt(slot)
                        changed = true
                    }
                }
                word = word shr 8
                lane += 1
            }
            if (lanes != 8) return changed
        }
        return changed
    }

    override val size: Int
        get() = lookupSet.size
}
