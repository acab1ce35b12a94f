/*
 * Holds an ad error as a value of three non-null parts, a code, a message and a domain, and
 * compares, hashes and prints by those parts. Its serial form is handled by AdErrorSerializer,
 * which decodes the parts, marks each one read in a bit mask and passes them to the mask
 * constructor, which checks the mask before any field is set. codeSerializers supplies the
 * serializer used for the code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

//**********************************************************************************
// AdError
//**********************************************************************************

@Serializable(with = AdErrorSerializer::class)
class AdError
{
    companion object
    {
        // Indexed like the serial elements. Index 0 serializes the enum code, while the two string
        // elements have null entries and use the String serializer instead.
        val codeSerializers: Array<KSerializer<*>?> = arrayOf(
            createSimpleEnumSerializer("action.ads.AdErrorCode", AdErrorCode.values()),
            null,
            null)
    }

    val code: AdErrorCode

    val message: String
    val domain: String

    //********************************************************
    // constructor
    //********************************************************

    constructor(mask: Int, code: AdErrorCode?, message: String?, domain: String?)
    {
        // all three fields must have been read
        if (7 != (mask and 7))
            // Bit 0 marks code, bit 1 message and bit 2 domain. For example, mask 5 means message
            // was never read: 5 and 7 gives 5, not 7, so this throws using the descriptor.
            throwMissingFieldException(mask, 7, AdErrorSerializer.descriptor)

        // set values
        this.code = code!!
        this.message = message!!
        this.domain = domain!!
    }

    // Builds an error directly, with no mask check.
    constructor(code: AdErrorCode, message: String, domain: String)
    {
        this.code = code
        this.message = message
        this.domain = domain
    }

    //********************************************************
    // equals
    //********************************************************

    override fun equals(other: Any?): Boolean
    {
        // ref
        if (this === other) return true

        // type
        if (other !is AdError) return false

        // code
        if (this.code != other.code) return false

        // message
        if (this.message != other.message) return false

        // domain
        if (this.domain != other.domain) return false

        return true
    }

    //********************************************************
    // hashCode
    //********************************************************

    override fun hashCode(): Int
    {
        // create hash code
        var result = code.hashCode()
        // Mixes the three parts in the same order that equals compares them, so equal errors hash
        // alike.
        result = 31 * result + message.hashCode()
        result = 31 * result + domain.hashCode()

        return result
    }

    //********************************************************
    // toString
    //********************************************************

    override fun toString(): String
    {
        return "AdError(code=$code, message=$message, domain=$domain)"
    }
}
