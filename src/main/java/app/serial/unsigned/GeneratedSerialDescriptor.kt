/*
 * Describes an enum for kotlinx.serialization, with equality decided by content rather than by
 * instance. equals accepts any SerialDescriptor of ENUM kind with the same serial name and the
 * same cachedSerialNames result, so descriptors built separately can compare equal. hashCode mixes
 * the serial name's hash with a 31-based rolling hash over the element names in order, where a
 * null name counts as 0. Element descriptors come from a lazily built list indexed by position.
 * toString renders, for example, Color(RED, GREEN).
 */
package app.serial.unsigned

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames

/**
 * Serial descriptor of [SerialKind.ENUM] kind, equal to another one with the same
 * serial name and element names.
 */
@OptIn(ExperimentalSerializationApi::class)
class GeneratedSerialDescriptor(
    name: String,
    elementsCount: Int
) : PluginGeneratedSerialDescriptor(name, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM
    val childDescriptors by lazy(ImageSize(elementsCount, name, this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        if (other.kind !== SerialKind.ENUM) return false
        if (serialName != other.serialName) return false
        if (cachedSerialNames() != other.cachedSerialNames()) return false
        return true
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        var hash = 1
        for (i in elementNames) {
            val c: String? = i
            hash = 31 * hash + (c?.hashCode() ?: 0)
        }
        result = 31 * result + hash
        return result
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors[index]

    override fun toString(): String {
        return elementNames.joinToString(
            separator = ", ",
            prefix = "$serialName(",
            postfix = ")"
        )
    }
}
