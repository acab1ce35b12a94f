/*
 * Adapts an ObjectArrayList to MutableList by passing most calls on to it, while get, set and
 * lastIndexOf work on its array directly. The view keeps no state of its own besides that
 * reference, so any change made here shows at once in the backing list, and the other way round.
 * Iterators and sublists get this view as their source.
 */
package app.util.objectlist

import checks.checkIndex
import checks.checkRange

class ObjectListView(private val list: ObjectArrayList) : MutableList<Any?> {

    override val size: Int
        get() = list.size

    override fun add(index: Int, element: Any?) {
        list.insertAt(index, element)
    }

    override fun add(element: Any?): Boolean {
        list.append(element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean =
        list.insertAll(index, elements)

    override fun addAll(elements: Collection<Any?>): Boolean =
        list.insertAll(list.size, elements)

    override fun clear() = list.clear()

    override fun contains(element: Any?): Boolean = list.contains(element)

    /**
     * Each element is a separate linear scan of the list, and an empty argument returns true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (e in elements) {
            if (!list.contains(e)) return false
        }
        return true
    }

    override fun get(index: Int): Any? {
        checkIndex(index, this)
        // Reads the backing array directly once checkIndex has run against this view.
        return list.elements[index]
    }

    override fun indexOf(element: Any?): Int = list.indexOf(element)

    override fun isEmpty(): Boolean = list.isEmpty()

    override fun iterator(): MutableIterator<Any?> =
        ObjectListIterator(0, this)

    override fun lastIndexOf(element: Any?): Int {
        val count = list.size
        if (count > 0) {
            val array = list.elements
            // Scans from the end, so the highest matching index comes back, or -1 when nothing
            // matches.
            var i = count - 1
            while (i >= 0) {
                if (element == array[i]) return i
                i--
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> =
        ObjectListIterator(0, this)

    override fun listIterator(index: Int): MutableListIterator<Any?> =
        ObjectListIterator(index, this)

    override fun removeAt(index: Int): Any? {
        checkIndex(index, this)
        return list.removeAt(index)
    }

    override fun remove(element: Any?): Boolean =
        list.removeElement(element)

    /**
     * removeElement takes out one occurrence per call, so it is repeated for each element given
     * until no occurrence of that value is left in the list.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        val current = list
        if (elements.isEmpty()) return false

        val origSize = current.size
        for (element in elements) {
            while (current.removeElement(element)) { }
        }

        // Comparing sizes reports whether anything at all was removed.
        return origSize != current.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val current = list
        val origSize = current.size

        // ListIterator yok: sonda biterek sil.
        var i = origSize - 1
        while (i >= 0) {
            val element = current.elements[i]
            if (!elements.contains(element)) {
                current.removeAt(i)
            }
            i--
        }

        return origSize != current.size
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIndex(index, this)

        val array = list.elements
        val old = array[index]
        // Replaces in place; size never changes.
        array[index] = element
        return old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        checkRange(fromIndex, toIndex, this)
        // The sublist keeps this view as its parent, so its edits pass through these methods.
        return ObjectSubList(fromIndex, toIndex, this)
    }
}
