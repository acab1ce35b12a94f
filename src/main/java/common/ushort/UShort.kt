package common.ushort

/** A 16-bit value that is compared and printed as an unsigned number. */
class UShort(val value: Short) : Comparable<UShort> {
    /**
     * Orders by the unsigned reading, so -1 (65535) sorts after 32767, unlike Short's own order.
     */
    override fun compareTo(other: UShort): Int {
        return value.toUShort().compareTo(other.value.toUShort())
    }

    override fun equals(other: Any?): Boolean {
        return other is UShort && this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toUShort()
            .toString()
    }

}
