/*
 * A growable list of nullable objects backed by the public array `elements`, whose first `size`
 * slots hold the live items and whose length is the capacity. Every insert grows the array first,
 * shifts the tail right with copyInto and writes the new items into the gap. Removes shift the
 * tail left and null the slots they leave behind. asList hands out one cached ObjectListView that
 * reads and writes this same array and size.
 */
package app.util.objectlist

import java.util.RandomAccess

class ObjectArrayList(
    var elements: Array<Any?>
) : RandomAccess {

    /**
     * Created on the first asList call and reused after that, so every caller shares one view.
     */
    private var listView: MutableList<Any?>? = null
    /**
     * Count of live items; only indices 0 until size are meaningful, while elements.size is the
     * capacity.
     */
    var size: Int = 0

    // ---------- Modification ----------

    fun insertAt(index: Int, value: Any?) {
        // Growing first makes sure slot currentSize exists to take the last shifted item.
        ensureCapacity(size + 1)

        val array = elements
        val currentSize = size

        // When index equals size the call is an append and nothing has to move.
        if (index != currentSize) {
            // Moves [index, size) one slot right; copyInto copes with the overlapping ranges.
            // Example: [a,b,c] with insertAt(1, x) becomes [a,a,b,c], then [a,x,b,c].
            array.copyInto(array, destinationOffset = index + 1, startIndex = index, endIndex = currentSize)
        }

        array[index] = value
        size += 1
    }

    fun append(value: Any?) {
        ensureCapacity(size + 1)

        val array = elements
        val currentSize = size
        array[currentSize] = value
        size = currentSize + 1
    }

    fun insertList(index: Int, other: ObjectArrayList) {
        if (other.isEmpty()) return

        ensureCapacity(size + other.size)
        val array = elements
        val currentSize = size

        if (index != currentSize) {
            // The tail moves right by other.size to leave a gap of exactly that width. Example:
            // size 4, index 1, other.size 2 moves items 1..3 to 3..5.
            array.copyInto(array, destinationOffset = index + other.size, startIndex = index, endIndex = currentSize)
        }

        // Only other's live prefix is copied, not its spare capacity.
        other.elements.copyInto(array, destinationOffset = index, startIndex = 0, endIndex = other.size)
        size += other.size
    }

    fun insertAllFromList(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        ensureCapacity(size + list.size)

        val array = elements
        if (index != size) {
            array.copyInto(
                destination = array,
                destinationOffset = index + list.size,
                startIndex = index,
                endIndex = size
            )
        }

        for (i in list.indices) {
            array[index + i] = list[i]
        }

        size += list.size
    }

    /**
     * Returns false and changes nothing for an empty collection; otherwise it returns true.
     */
    fun insertAll(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false

        ensureCapacity(size + collection.size)
        val array = elements

        if (index != size) {
            array.copyInto(
                destination = array,
                destinationOffset = index + collection.size,
                startIndex = index,
                endIndex = size
            )
        }

        // The gap was sized from collection.size, so the iteration has to yield exactly that many
        // elements.
        var i = 0
        for (element in collection) {
            array[index + i] = element
            i++
        }

        size += collection.size
        return true
    }

    // ---------- View ----------

    fun asList(): MutableList<Any?> =
        listView ?: ObjectListView(this).also { listView = it }

    // ---------- Basic operations ----------

    fun clear() {
        val array = elements
        var i = size - 1
        while (i >= 0) {
            // Nulling drops the references while the capacity stays as it was.
            array[i] = null
            i--
        }
        size = 0
    }

    operator fun contains(element: Any?): Boolean {
        var index = 0
        val array = elements
        // With size 0, last is -1 and the loop body never runs.
        val last = size - 1
        while (index <= last) {
            if (array[index] == element) return true
            if (index == last) break
            index++
        }
        return false
    }

    private fun ensureCapacity(minSize: Int) {
        if (elements.size < minSize) {
            // Doubling keeps repeated appends cheap, and minSize wins when a bulk insert needs
            // more. Example: capacity 4 and minSize 5 give 8; capacity 4 and minSize 10 give 10.
            val newCapacity = maxOf(minSize, elements.size * 2)
            elements = elements.copyOf(newCapacity)
        }
    }

    fun indexOf(element: Any?): Int {
        val count = size
        if (count > 0) {
            val array = elements
            var i = 0
            while (i < count) {
                // Uses equals with null handling, and the first match returns, so this is the
                // lowest matching index.
                if (element == array[i]) return i
                i++
            }
        }
        return -1
    }

    fun isEmpty(): Boolean = size == 0
    fun isNotEmpty(): Boolean = size != 0

    // ---------- Remove ----------

    fun removeElement(element: Any?): Boolean {
        // Only the first occurrence is removed.
        val i = indexOf(element)
        return if (i >= 0) {
            removeAt(i)
            true
        } else {
            false
        }
    }

    fun removeAt(index: Int): Any? {
        val array = elements
        val old = array[index]
        val currentSize = size
        // Removing the last item needs no shift.
        if (index != currentSize - 1) {
            array.copyInto(array, destinationOffset = index, startIndex = index + 1, endIndex = currentSize)
        }
        size -= 1
        // After the decrement, size indexes the slot the shift left behind, which is cleared.
        array[size] = null
        return old
    }

    /**
     * Removes [fromIndex, toIndex); an empty or inverted range does nothing.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex <= fromIndex) return

        // shift kuyruğu öne çek
        if (toIndex < size) {
            val array = elements
            array.copyInto(array, destinationOffset = fromIndex, startIndex = toIndex, endIndex = size)
        }

        // Example: size 10 and range 2..5 give newSize 7, and slots 7..9 are then nulled.
        val newSize = size - (toIndex - fromIndex)

        // artakalan slotları nullla
        var i = newSize
        val lastOldIndex = size - 1
        while (i <= lastOldIndex) {
            elements[i] = null
            if (i == lastOldIndex) break
            i++
        }

        size = newSize
    }

    fun sort(comparator: Comparator<Any?>) {
        // Sorts only the live prefix; for object arrays Arrays.sort is stable.
        java.util.Arrays.sort(elements, 0, size, comparator)
    }
}
