/*
 * Checks AesGcmDecryptor against payloads built directly with javax.crypto: the private encrypt
 * follows the sender's layout, a matching secret gives back the plain bytes, and a different
 * secret makes the GCM tag check throw AEADBadTagException.
 */
package crypto

import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import payload.EncryptedPayload

class AesGcmDecryptorTest {
    private val secret = "shared-secret"
    /**
     * Twelve bytes counting 0 to 11, the usual GCM nonce size, fixed so every run is the same.
     */
    private val nonce = ByteArray(12) { it.toByte() }
    private val aad = "header".toByteArray()

    /** Encrypts as the sender does: key = UTF-8 secret padded to 32 bytes, nonce || ciphertext || tag. */
    private fun encrypt(plain: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // copyOf(32) pads the UTF-8 secret with zero bytes up to 32, giving an AES-256 key; a
        // secret longer than 32 bytes would be cut.
        val key = SecretKeySpec(secret.toByteArray(Charsets.UTF_8).copyOf(32), "AES")
        // A 128-bit tag, 16 bytes, which doFinal appends after the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
        // The same AAD travels in EncryptedPayload; a mismatch would also fail the tag check.
        cipher.updateAAD(aad)
        // Prepending the nonce gives nonce, ciphertext and tag in one array.
        return nonce + cipher.doFinal(plain)
    }

    @Test
    fun decryptsWhatJavaxEncrypted() = runBlocking {
        val plain = "hello payload".toByteArray()
        val out = AesGcmDecryptor().decrypt(EncryptedPayload(encrypt(plain), aad), secret)
        assertArrayEquals(plain, out)
    }

    @Test
    fun wrongSecretFailsTheTagCheck() {
        val payload = EncryptedPayload(encrypt("x".toByteArray()), aad)
        assertThrows(AEADBadTagException::class.java) {
            // runBlocking rethrows the decryptor's exception, so assertThrows sees it.
            runBlocking { AesGcmDecryptor().decrypt(payload, "other-secret") }
        }
    }
}
