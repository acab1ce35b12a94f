/*
 * Copies bytes between ByteBuffers at absolute indexes without moving either buffer's position or
 * limit, and supplies a shared zero-length buffer.
 */
package app.buffer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

object ByteBufferUtils {
    @JvmStatic
    fun copyBytes(buffer: ByteBuffer, destination: ByteBuffer, offset: Int, length: Int, outputOffset: Int) {
        // The array path is taken only when both buffers expose an array and neither is read-only.
        // arrayOffset is added because a buffer may start partway into its array, so offset 2 with
        // arrayOffset 4 reads array index 6.
        if (buffer.hasArray() && destination.hasArray() && !buffer.isReadOnly && !destination.isReadOnly) {
            System.arraycopy(
                buffer.array(),
                buffer.arrayOffset() + offset,
                destination.array(),
                destination.arrayOffset() + outputOffset,
                length
            )
        } else {
            // Position and limit are called through Buffer so the call does not depend on ByteBuffer's covariant overrides
            buffer.duplicate().run source@{
                (this as Buffer).position(offset)
                (this as Buffer).limit(offset + length)
                destination.duplicate().run {
                    (this as Buffer).position(outputOffset)
                    put(this@source)
                }
            }
        }
    }
}
