/*
 * Adapts a CryptoRandom to the SecureRandom API through CryptoSecureRandomSpi, with no provider.
 */
package rand

import java.security.SecureRandom

class CryptoSecureRandom(
    cryptographyRandom: CryptoRandom
): SecureRandom(CryptoSecureRandomSpi(cryptographyRandom), null)
