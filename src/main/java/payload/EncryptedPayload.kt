package payload

/**
 * An AES-GCM message as AesGcmDecryptor reads it: [iv] holds the 12-byte nonce followed by the
 * ciphertext and its 128-bit tag; [aad] is the associated data bound at encryption, if any.
 */
class EncryptedPayload(
    val iv: ByteArray,
    val aad: ByteArray? = null
)
