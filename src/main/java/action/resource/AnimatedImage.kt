/*
 * Holds an ImageSpec as a ResourceModel that is read and written through AnimatedImageSerializer.
 * The serializer passes a bitmask of decoded fields and the decoded spec to the secondary
 * constructor, which refuses the object unless the spec bit is set. Equality, hashing and the text
 * form depend only on spec.
 */
@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AnimatedImageSerializer::class)
class AnimatedImage constructor(spec: ImageSpec) : ResourceModel() {
    val spec: ImageSpec = spec

    // Used by the serializer; "seen" holds one bit per decoded field.
    constructor(seen: Int, spec: ImageSpec?) : this(checkSeen(seen, spec))

    @Override
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AnimatedImage -> false
            spec != other.spec -> false
            else -> true
        }
    }

    @Override
    override fun hashCode(): Int {
        val i: Int = spec.hashCode()
        return i
    }

    @Override
    override fun toString(): String {
        return "AnimatedImage(spec=$spec)"
    }

    companion object {
        private fun checkSeen(seen: Int, spec: ImageSpec?): ImageSpec {
            // Bit 0 stands for spec; when it is clear, decoding fails with a missing-field
            // exception that names this class's descriptor.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, AnimatedImageSerializer.descriptor)
            }
            return spec!!
        }
    }
}
