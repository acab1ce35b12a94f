/*
 * Holds a blur hash string as an ImageHash and is serialized through ImageHashBlurSerializer,
 * which sends its decoded bitmask and string to the secondary constructor. A missing blurHash
 * makes that constructor throw. Equality and hashing compare only the string.
 */
@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ImageHashBlurSerializer::class)
class ImageHashBlur constructor(blurHash: String) : ImageHash() {
    @JvmField
    val blurHash: String = blurHash

    // Used by the serializer; "seen" holds one bit per decoded field.
    constructor(seen: Int, blurHash: String?) : this(checkSeen(seen, blurHash))

    @Override
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ImageHashBlur -> false
            blurHash != other.blurHash -> false
            else -> true
        }
    }

    @Override
    override fun hashCode(): Int {
        val i: Int = blurHash.hashCode()
        return i
    }

    @Override
    override fun toString(): String {
        return "ImageHashBlur(blurHash=$blurHash)"
    }

    /**
     * default is built on first access and then reused; the cast throws ClassCastException if the
     * factory yields any other type.
     */
    companion object {
        /** The placeholder blur shown before an image's own hash is known (ProviderFactory kind 24). */
        val default: ImageHashBlur by lazy { app.image3.ProviderFactory(24)() as ImageHashBlur }

        private fun checkSeen(seen: Int, blurHash: String?): String {
            // Bit 0 stands for blurHash; without it, decoding fails with a missing-field
            // exception.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, ImageHashBlurSerializer.descriptor)
            }
            return blurHash!!
        }
    }
}
