/*
 * Presents the window [offset, end) of a parent MutableList as a list of its own, adding offset to
 * each index and passing reads and writes on to the parent. offset is fixed, while end is tracked
 * here, and each add or remove made through this object moves it by the number of items inserted
 * or removed. Nested sublists take this object as their parent, so an edit passes down the chain
 * and each level moves its own end. Changes made to the parent in other ways leave end as it was.
 */
package app.util.objectlist

import checks.checkIndex
import checks.checkRange

class ObjectSubList(
    private val offset: Int,
    private var end: Int,
    private val parent: MutableList<Any?>
) : MutableList<Any?> {

    override val size: Int
        get() = end - offset

    override fun add(index: Int, element: Any?) {
        // index counts from the window start. Example: with offset 2, add(0, x) inserts at parent
        // index 2 and end grows by one.
        parent.add(index + offset, element)
        end++
    }

    override fun add(element: Any?): Boolean {
        // Post-increment passes the old end, so the item lands just after the window's last item
        // and the window then takes it in.
        parent.add(end++, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        parent.addAll(index + offset, elements)
        end += elements.size
        // The result comes from the collection's size, not from the parent's return value.
        return elements.size > 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        parent.addAll(end, elements)
        end += elements.size
        return elements.size > 0
    }

    override fun clear() {
        // Removes from the back so the parent's shifts never move items still to be removed.
        // Example: offset 2 and end 5 remove parent indices 4, 3 and 2, and end becomes 2.
        var i = end - 1
        while (i >= offset) {
            parent.removeAt(i)
            if (i == offset) break
            i--
        }
        end = offset
    }

    override fun contains(element: Any?): Boolean {
        var i = offset
        val last = end
        while (i < last) {
            if (parent[i] == element) return true
            i++
        }
        return false
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (e in elements) {
            if (!contains(e)) return false
        }
        return true
    }

    override fun get(index: Int): Any? {
        checkIndex(index, this)
        return parent[index + offset]
    }

    override fun indexOf(element: Any?): Int {
        var i = offset
        val last = end
        while (i < last) {
            // Turns the parent index back into a window index. Example: offset 3 with a match at
            // parent index 5 returns 2.
            if (parent[i] == element) return i - offset
            i++
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return end == offset
    }

    override fun iterator(): MutableIterator<Any?> =
        ObjectListIterator(0, this)

    override fun lastIndexOf(element: Any?): Int {
        // Walks backwards from the window's last item, so the highest matching position is
        // returned.
        var i = end - 1
        while (i >= offset) {
            if (parent[i] == element) return i - offset
            if (i == offset) break
            i--
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> =
        ObjectListIterator(0, this)

    override fun listIterator(index: Int): MutableListIterator<Any?> =
        ObjectListIterator(index, this)

    override fun removeAt(index: Int): Any? {
        checkIndex(index, this)
        val element = parent.removeAt(index + offset)
        end--
        return element
    }

    /**
     * Only the first matching item inside the window goes; equal items outside it stay.
     */
    override fun remove(element: Any?): Boolean {
        var i = offset
        val last = end
        while (i < last) {
            if (parent[i] == element) {
                parent.removeAt(i)
                end--
                return true
            }
            i++
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val origEnd = end
        for (element in elements) {
            // Each remove call rescans from offset, repeating until no copy is left in the window.
            while (remove(element)) { }
        }
        return origEnd != end
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val origEnd = end
        // Goes backwards for the same reason as clear, and each removal shrinks end by one.
        var i = end - 1
        while (i >= offset) {
            val element = parent[i]
            if (!elements.contains(element)) {
                parent.removeAt(i)
                end--
            }
            if (i == offset) break
            i--
        }
        return origEnd != end
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIndex(index, this)
        // Returns the parent's old value; end stays put because the size does not change.
        return parent.set(index + offset, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        checkRange(fromIndex, toIndex, this)
        // The bounds count from this sublist's start, and this object becomes the new sublist's
        // parent.
        return ObjectSubList(fromIndex, toIndex, this)
    }
}
