/*
 * Wraps a byte array so that equality and hashing follow its contents, not its identity.
 */
package source

class DataBlob(val byteArray: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DataBlob
        return byteArray.contentEquals(other.byteArray)
    }

    override fun hashCode(): Int = byteArray.contentHashCode()

    override fun toString(): String {
        // Prints at most the first 256 bytes: a 300-byte blob shows 256 bytes followed by "...".
        val shown = if (byteArray.size > 256) byteArray.copyOfRange(0, 256) else byteArray
        val suffix = if (byteArray.size > 256) "..." else ""
        return "DataBlob(byteArray=${shown.contentToString()}$suffix)"
    }
}
