/*
 * Backs CryptoRandom with a given SecureRandom.
 */
package rand

import java.security.SecureRandom

public class SecureRandomSource(internal val random: SecureRandom) : CryptoRandom() {
    /**
     * Takes the top bitCount bits of a random int; the mask is -1 for positive bitCount and 0 when
     * bitCount is 0, so nextBits(0) returns 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextBytes(array: ByteArray): ByteArray {
        if (array.isEmpty()) return array
        random.nextBytes(array)
        return array
    }

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntBounded(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()
}
