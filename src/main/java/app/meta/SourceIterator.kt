/*
 * Walks one source object chosen by an integer kind: 0 a generated serial descriptor, 1 a view
 * group's children, 2 an object array, 3 to 6 primitive arrays, 7 an indexed container, anything
 * else a read-only list. hasNext and next branch on the same kind, and position is the only
 * mutable state. Kinds 3 to 6 box each primitive into an unsigned wrapper. Remove works only for
 * the view group kind.
 */
package app.meta

import android.view.ViewGroup
import app.collections2.IndexedContainer
import app.serial.unsigned.GeneratedSerialDescriptor
import app.viewer.ReadOnlyList
import common.ushort.UByte
import common.ushort.UInt
import common.ushort.ULong
import common.ushort.UShort
import java.util.NoSuchElementException

/**
 * Iterator over one of several kinds of sources; [kind] selects how [source] is read.
 * Only the view group kind supports [remove].
 */
open class SourceIterator private constructor(
        val kind: Int, val source: Any, var position: Int)
    : MutableIterator<Any?> {

    /**
     * Kind 0 starts position at the element count and counts down to zero instead of up.
     */
    constructor(source: GeneratedSerialDescriptor) : this(0, source, source.count)
    constructor(source: Array<Any?>) : this(2, source, 0)
    constructor(source: Any, kind: Int) : this(kind, source, 0)

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> return position > 0
            1 -> return position < (source as ViewGroup).childCount
            2 -> return position < (source as Array<*>).size
            3 -> return position < (source as ByteArray).size
            4 -> return position < (source as IntArray).size
            5 -> return position < (source as LongArray).size
            6 -> return position < (source as ShortArray).size
            7 -> return position < (source as IndexedContainer).itemCount()
            else -> return position < (source as ReadOnlyList).elementCount()
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                // position counts down, so elements come out from the first one on
                val desc = source as GeneratedSerialDescriptor
                // With count 3, position 3 reads index 0, then position 2 reads index 1, then
                // position 1 reads index 2.
                return desc.elements[desc.count - position--]
            }
            1 -> {
                val indx = position++
                return (source as ViewGroup).getChildAt(indx) ?: throw IndexOutOfBoundsException()
            }
            2 -> {
                return try {
                    (source as Array<Any?>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the increment so a failed call leaves position where it was.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
            3 -> {
                // Kinds 3 to 6 check the bound before incrementing, so a failed call leaves
                // position unchanged.
                if (position >= (source as ByteArray).size) throw NoSuchElementException(position.toString())
                return UByte((source as ByteArray)[position++])
            }
            4 -> {
                if (position >= (source as IntArray).size) throw NoSuchElementException(position.toString())
                return UInt((source as IntArray)[position++])
            }
            5 -> {
                if (position >= (source as LongArray).size) throw NoSuchElementException(position.toString())
                return ULong((source as LongArray)[position++])
            }
            6 -> {
                if (position >= (source as ShortArray).size) throw NoSuchElementException(position.toString())
                return UShort((source as ShortArray)[position++])
            }
            // Kind 7 does no range check here; what happens past the end depends on itemAt.
            7 -> return (source as IndexedContainer).itemAt(position++)

            else -> {
                if (hasNext()) return (source as ReadOnlyList)[position++]
                else throw NoSuchElementException()
            }
        }
    }

    override fun remove() {
        // Pre-decrementing removes the child that next last returned. The following child then
        // shifts down into that slot, so the next call returns it: after reading index 2, position
        // is 3; removing index 2 sets it back to 2.
        if (kind == 1) (source as ViewGroup).removeViewAt(--position)
        else throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
