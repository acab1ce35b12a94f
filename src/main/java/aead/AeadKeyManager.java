/*
 * Shared AEAD key manager that turns a handle into a PrimitiveSetAead, which dispatches across its
 * key entries. Both class getters report AeadPrimitive.class.
 */
package aead;

import com.google.firebase.auth.e_2;

import primitive.AeadPrimitive;
import primitive.KeyManager;

import java.util.logging.Logger;

public final class AeadKeyManager implements KeyManager {
  /**
   * PrimitiveSetAead.decrypt logs here when a key matches a ciphertext prefix but fails to
   * decrypt.
   */
  public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());

  public static final AeadKeyManager INSTANCE = new AeadKeyManager();

  @Override
  public final Class getPrimitiveClass() {
    return AeadPrimitive.class;
  }

  @Override
  public final Object newPrimitive(e_2 key) {
    // A new wrapper is built on every call, and the handle is kept by reference.
    return new PrimitiveSetAead(key);
  }

  @Override
  public final Class getKeyClass() {
    return AeadPrimitive.class;
  }
}
