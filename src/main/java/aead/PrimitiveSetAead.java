/*
 * AEAD built from a handle of key entries. encrypt uses the handle's primary entry (field c) and
 * puts its key prefix in front of the ciphertext. decrypt first tries the entries whose 5-byte
 * prefix matches the ciphertext, then the raw entries on the whole input. It throws only after
 * every candidate has failed.
 */
package aead;

import com.google.firebase.auth.e_2;

import primitive.AeadPrimitive;
import primitive.KeyEntry;
import primitive.KeyPrefixes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import keylog.KeyMonitor;

import keyset.KeysetAnnotations;

import monitoring.MonitoringClient;
import monitoring.MonitoringHolder;
import monitoring.MonitoringRegistry;

import bytes.Bytes;

public final class PrimitiveSetAead implements AeadPrimitive {
  public final e_2 keysetHandle;
  public final KeyMonitor encryptPrimitive;
  public final KeyMonitor decryptPrimitive;

  public PrimitiveSetAead(e_2 handle) {
    this.keysetHandle = handle;
    KeyMonitor monitor = MonitoringHolder.defaultMonitor;
    // When the handle's annotations are empty, both monitors are the default monitor. On the other
    // path they end up as the same default monitor too.
    if (((KeysetAnnotations) handle.d).values.isEmpty()) {
      KeyMonitor monitor2 = monitor;
      this.encryptPrimitive = monitor2;
      this.decryptPrimitive = monitor2;
      return;
    }
    MonitoringClient client = (MonitoringClient) MonitoringRegistry.globalInstance.client.get();
    if (client == null) {
      client = MonitoringRegistry.defaultClient;
    }
    // Runs only for annotated handles. It is passed the whole handle.
    MonitoringHolder.keysetInfo(handle);
    this.encryptPrimitive = monitor;
    this.decryptPrimitive = monitor;
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    try {
      // The prefix is copied before being joined, so the primary entry's own array is never handed
      // to Bytes.concat.
      byte[] prefix = ((KeyEntry) keysetHandle.c).prefix;
      byte[] output = Bytes.concat(
          prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
          ((AeadPrimitive) ((KeyEntry) keysetHandle.c).primitive).encrypt(plaintext, associatedData));
      return output;
    } catch (GeneralSecurityException e) {
      throw e;
    }
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // Non-raw ciphertexts start with a 5-byte key prefix.
    if (ciphertext.length > 5) {
      // Example: a 20-byte ciphertext gives prefix bytes 0..4 and a 15-byte body. A ciphertext of
      // 5 bytes or fewer skips this lookup and goes straight to the raw keys.
      byte[] prefix = Arrays.copyOf(ciphertext, 5);
      byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      List<KeyEntry> entries = (List<KeyEntry>) keysetHandle.H(prefix);
      for (KeyEntry entry : entries) {
        try {
          AeadPrimitive decrypter = ((AeadPrimitive) entry.primitive);
          byte[] output = decrypter.decrypt(ciphertextNoPrefix, associatedData);
          return output;
        } catch (GeneralSecurityException e) {
          // A failure here is logged and the loop moves to the next matching key. After the last
          // one, control falls through to the raw-key pass.
          AeadKeyManager.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: "
                 + e.toString());
          continue;
        }
      }
    }
    // Raw entries get the full, unstripped ciphertext. This also covers a prefixed ciphertext
    // whose prefixed keys all failed. Raw failures are not logged.
    List<KeyEntry> raw_entries = (List<KeyEntry>) keysetHandle.H(KeyPrefixes.RAW);
    for (KeyEntry entry : raw_entries) {
      try {
        AeadPrimitive decrypter = ((AeadPrimitive) entry.primitive);
        byte[] output = decrypter.decrypt(ciphertext, associatedData);
        return output;
      } catch (GeneralSecurityException e) {
        continue;
      }
    }
    // Reached only when no prefixed or raw entry decrypted the input. It also covers a handle with
    // no matching entries at all.
    throw new GeneralSecurityException("decryption failed");
  }
}
