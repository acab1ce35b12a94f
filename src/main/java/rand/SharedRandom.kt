/*
 * Stateless CryptoRandom that forwards every call to CryptoRandom.Default; the int and long draws
 * go straight to its random field, and the rest go through Default's own methods.
 */
package rand

internal class SharedRandom : CryptoRandom() {
    override fun nextBits(bitCount: Int): Int = CryptoRandom.Default.nextBits(bitCount)

    override fun nextBytes(array: ByteArray): ByteArray {
        // Hands back the caller's array, not Default's return value.
        CryptoRandom.Default.nextBytes(array)
        return array
    }

    override fun nextInt(): Int = CryptoRandom.Default.random.nextInt()

    override fun nextIntBounded(until: Int): Int = CryptoRandom.Default.random.nextInt(until)

    override fun nextIntInRange(from: Int, until: Int): Int =
        CryptoRandom.Default.nextIntInRange(from, until)

    override fun nextLong(): Long = CryptoRandom.Default.random.nextLong()

    override fun nextLongInRange(from: Long, until: Long): Long =
        CryptoRandom.Default.nextLongInRange(from, until)
}
