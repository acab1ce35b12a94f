package crypto

import dev.whyoleg.cryptography.BinarySize.Companion.bits
import dev.whyoleg.cryptography.CryptographyProvider
import dev.whyoleg.cryptography.algorithms.AES
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import payload.EncryptedPayload

class AesGcmDecryptor {

    suspend fun decrypt(
        request: EncryptedPayload,
        s: String
    ): ByteArray {
        // The key is the UTF-8 bytes of the string, zero-padded or truncated to 32 bytes
        val keyBytes = s.toByteArray(Charsets.UTF_8)
            .copyOf(32)
        val secretKey = SecretKeySpec(keyBytes, "AES")

        // Look up the AES-GCM algorithm in the provider's cache, creating it on first use
        val cryptoProvider = CryptographyProvider.Default
        val algorithmId = AES.GCM
        val aesGcm = cryptoProvider.get(algorithmId)

        val decoder = aesGcm.keyDecoder()
        val key = decoder.decodeFromByteArray(AES.Key.Format.RAW, secretKey.encoded)

        val payloadBytes = request.iv

        // The first 12 bytes are the GCM nonce, the rest is ciphertext with a 128-bit tag
        // Associated data must match what was bound at encryption or the tag check fails.
        // Decrypts everything after the nonce; tag verification failure throws instead of
        // returning bytes.
        return key.cipher(128.bits).decrypt(payloadBytes, request.aad)
    }
}
