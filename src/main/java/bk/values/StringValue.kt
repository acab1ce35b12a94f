/*
 * Wraps a String so that it compares, hashes and prints exactly as that string. Two wrappers are
 * equal when their strings are equal, and toString returns the raw text.
 */
package bk.values

//**********************************************************************************

class StringValue(val value: String)
{

    //********************************************************
    // equals
    //********************************************************

    override fun equals(other: Any?): Boolean
    {
        // ref
        if (this === other) return true

        // type
        if (other !is StringValue) return false

        // value
        if (value != other.value) return false

        return true
    }

    //********************************************************
    // hashCode
    //********************************************************

    override fun hashCode(): Int
    {
        // Same hash as the wrapped string, so it agrees with equals. A String and a StringValue
        // holding the same text are still unequal under equals.
        return value.hashCode()
    }

    //********************************************************
    // toString
    //********************************************************

    override fun toString(): String
    {
        return value
    }
}
