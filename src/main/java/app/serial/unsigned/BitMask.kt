/*
 * Builds a bitmask over a descriptor's elements. Up to 64 elements, bits stays empty and mask sets
 * every bit at or above the element count: 3 elements give -1 shl 3, and 64 give 0. Larger
 * descriptors get a LongArray of (count - 1) ushr 6 words, so 100 elements give one word.
 */
package app.serial.unsigned

import app.serial.format.Function
import kotlinx.serialization.descriptors.SerialDescriptor

class BitMask(val descriptor: SerialDescriptor, val Function: Function) {

    var mask = 0L
    val bits = when {
        descriptor.elementsCount <= 64 -> EMPTY_BITS.also {
            mask = when (val length = descriptor.elementsCount) {
                64 -> 0L
                else -> -1L shl length
            }
        }
        else -> {
            val length = descriptor.elementsCount
            val bitsLen = (length - 1).ushr(6) // 65..128 -> 1
            LongArray(bitsLen).also { bits ->
                if (length and 0x3f != 0) {
                    bits[bitsLen - 1] = -1L shl length
                }
            }
        }
    }

    companion object {
        val EMPTY_BITS = LongArray(0)
    }
}
