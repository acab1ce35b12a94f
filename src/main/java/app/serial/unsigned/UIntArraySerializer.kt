/*
 * Serializes a UIntArray as a run of inline int elements. Each element is converted to Int on
 * write, so values above Int.MAX_VALUE travel as negative ints and toUInt restores them on read.
 * Decoding appends each value to a UIntArrayBuilder after ensuring room for one more element.
 * writeContent emits the first value elements.
 */
package app.serial.unsigned

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
object UIntArraySerializer : PrimitiveArraySerializer<UInt, UIntArray, UIntArrayBuilder>(UIntSerializer) {
    override fun UIntArray.collectionSize(): Int = size
    override fun UIntArray.toBuilder(): UIntArrayBuilder = UIntArrayBuilder().apply {
        elements = this@toBuilder
        size = this@toBuilder.size
        ensureCapacity(10)
    }

    override fun empty(): UIntArray = UIntArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntArrayBuilder, checkIndex: Boolean) {
        val l = decoder.decodeInlineElement(descriptor, index).decodeInt()
        builder.ensureCapacity(builder.size + 1)
        builder.elements[builder.size++] = l.toUInt()
    }

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, value: Int) {
        for (i in 0 until value)
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
    }
}
