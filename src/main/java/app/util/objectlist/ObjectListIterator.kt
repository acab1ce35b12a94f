package app.util.objectlist

/**
 * The list iterator of [ObjectListView] and [ObjectSubList]: it starts before [index] and reads,
 * adds, sets and removes through [list], so the changes reach the backing list.
 */
class ObjectListIterator(
    private var index: Int,
    private val list: MutableList<Any?>
) : MutableListIterator<Any?> {

    // The index next() or previous() returned last; -1 until one is called and after add/remove
    private var lastIndex = -1

    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): Any? {
        val element = list[index]
        lastIndex = index
        index++
        return element
    }

    override fun nextIndex(): Int = index

    override fun previous(): Any? {
        index--
        lastIndex = index
        return list[index]
    }

    override fun previousIndex(): Int = index - 1

    override fun add(element: Any?) {
        list.add(index, element)
        index++
        lastIndex = -1
    }

    override fun remove() {
        check(lastIndex >= 0) { "next() or previous() must be called before remove()" }
        list.removeAt(lastIndex)
        index = lastIndex
        lastIndex = -1
    }

    override fun set(element: Any?) {
        check(lastIndex >= 0) { "next() or previous() must be called before set()" }
        list[lastIndex] = element
    }
}
