package crypto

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
        val cryptoProvider = zg.e_2.a.value as Eg.a_2
        val algorithmId: Any = Cg.a_2.c
        @Suppress("UNCHECKED_CAST")
        val algorithms = cryptoProvider.c as ConcurrentHashMap<Any?, Any?>
        var algorithm = algorithms[algorithmId]
        if (algorithm == null) {
            val state = cryptoProvider.b
            val created: Any? = when (algorithmId) {
                Bg.a_2.a -> Fg.c_2(state, "MD5", Bg.a_2.a)
                Bg.a_2.b -> Fg.c_2(state, "SHA-1", Bg.a_2.b)
                Bg.a_2.c -> Fg.c_2(state, "SHA-224", Bg.a_2.c)
                Bg.a_2.d -> Fg.c_2(state, "SHA-256", Bg.a_2.d)
                Bg.a_2.e -> Fg.c_2(state, "SHA-384", Bg.a_2.e)
                Bg.a_2.j -> Fg.c_2(state, "SHA-512", Bg.a_2.j)
                Bg.a_2.f -> Fg.c_2(state, "SHA3-224", Bg.a_2.f)
                Bg.a_2.g -> Fg.c_2(state, "SHA3-256", Bg.a_2.g)
                Bg.a_2.h -> Fg.c_2(state, "SHA3-384", Bg.a_2.h)
                Bg.a_2.i -> Fg.c_2(state, "SHA3-512", Bg.a_2.i)
                Cg.a_2.d -> Fg.c_2()
                Cg.a_2.a -> Fg.c_2(state, 0)
                Cg.a_2.b -> Fg.c_2(state, 1)
                algorithmId -> Fg.e_2(state)
                Ag.a_2.b -> Fg.c_2()
                Ag.a_2.d -> Fg.c_2()
                Ag.a_2.c -> Fg.c_2()
                Ag.a_2.a -> {
                    val ecAlgorithm = Fg.c_2()
                    @Suppress("UNCHECKED_CAST")
                    val keyFactories = state.d as ConcurrentHashMap<Any?, Any?>
                    // The EC key factory pool is registered once; putIfAbsent tolerates a
                    // concurrent first use.
                    if (keyFactories["EC"] == null) {
                        val pool = Eg.g_2(Eg.c_2(0, 1))
                        keyFactories.putIfAbsent("EC", pool)
                    }
                    ecAlgorithm
                }
                else -> null
            }
            // putIfAbsent keeps whichever instance won a concurrent race, so every caller shares
            // one algorithm object.
            algorithm = algorithms.putIfAbsent(algorithmId, created) ?: created
        }
        // Ids not matched by the table above resolve to null and end here with an error naming the
        // id.
        if (algorithm == null) {
            throw Ai.J_2("Algorithm not found: $algorithmId")
        }
        val aesGcm = algorithm as Fg.e_2

        val decoder = aesGcm.b
        val decoded = (decoder.b as A7.t_2).invoke(SecretKeySpec(secretKey.encoded, "AES"))
        val keyResolver = decoded as Fg.d_2
        val params = keyResolver.b
        val key = keyResolver.a

        val provider = params.a
        @Suppress("UNCHECKED_CAST")
        val ciphers = provider.b as ConcurrentHashMap<Any?, Any?>
        // One cipher pool per transformation is created lazily and shared across calls.
        var pooled = ciphers["AES/GCM/NoPadding"]
        if (pooled == null) {
            val created = Eg.f_2(Eg.c_2(0, 2))
            pooled = ciphers.putIfAbsent("AES/GCM/NoPadding", created) ?: created
        }
        val holder = pooled as Eg.h_2

        val payloadBytes = request.iv
        val instance = holder.a()

        return try {
            val cipher = instance as Cipher
            // The first 12 bytes are the GCM nonce, the rest is ciphertext with a 128-bit tag
            val spec = GCMParameterSpec(128, payloadBytes, 0, 12)
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                spec,
                provider.a as SecureRandom
            )
            // Associated data must match what was bound at encryption or the tag check fails.
            request.aad?.let { cipher.updateAAD(it) }
            // Decrypts everything after the nonce; tag verification failure throws instead of
            // returning bytes.
            cipher.doFinal(payloadBytes, 12, payloadBytes.size - 12)
        } finally {
            // The cipher goes back to the pool even when init or doFinal throws.
            holder.b(instance)
        }
    }
}
