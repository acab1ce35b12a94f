/*
 * Accumulates longs for a ULongArray. ensureCapacity grows storage to the larger of the requested
 * size and double the current size, so 4 slots asked for 5 become 8. build copies only the written
 * prefix.
 */
package app.serial.unsigned

@OptIn(ExperimentalUnsignedTypes::class)
class ULongArrayBuilder : PrimitiveArrayBuilder<ULongArray>() {
    @JvmField
    var elements: LongArray = LongArray(0) // Capacity may exceed 'size'

    @JvmField
    var size: Int = 0 // Number of elements written

    override val position: Int
        get() = size

    override fun ensureCapacity(index: Int) {
        if (elements.size < index) {
            val newSize = maxOf(index, elements.size * 2)
            elements = elements.copyOf(newSize)
        }
    }

    override fun build(): ULongArray = elements.copyOf(size).asULongArray()
}
