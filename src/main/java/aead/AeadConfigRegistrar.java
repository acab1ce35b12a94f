/*
 * Registers the AEAD support with the shared Registry in a static initializer, so the work happens
 * once, when the class is first loaded. It first checks the key-type entries, which are keyed by
 * primitive class, and rejects a repeated class. It then installs AeadKeyManager.INSTANCE as the
 * wrapper. Unless the FIPS-only flag is set at that moment, it also registers a key manager for
 * KeysetProto keys. Any GeneralSecurityException aborts class loading.
 */
package aead;

import messages.ErrorMessages;

import primitive.AeadPrimitive;
import primitive.Registry;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import keytype.KeyManagerRegistration;
import keytype.KeyTypeEntry;

import proto.KeysetProto;

import fips.FipsState;

/**
 * Registers the AEAD wrapper when the class is loaded and, unless {@link FipsState#fipsOnly} is
 * set, the key manager for {@link KeysetProto} keys.
 */
public abstract class AeadConfigRegistrar {
  public static final int DEFAULT_VARIANT;
  static {
    DEFAULT_VARIANT = 0;
    // The entries are keyed by their primitive class, so two entries for AeadPrimitive.class would
    // trip the duplicate check below.
    KeyTypeEntry[] entries = {new KeyTypeEntry(9, AeadPrimitive.class)};
    HashMap map = new HashMap<>();
    KeyTypeEntry entry = entries[0];
    boolean containsKey = map.containsKey(entry.primitiveClass);
    Class primitiveClass = entry.primitiveClass;
    // A repeated primitive class fails class initialization with IllegalArgumentException, before
    // anything reaches the Registry.
    if (containsKey) {
      String message = ErrorMessages.withClassName(primitiveClass,
          new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
      throw new IllegalArgumentException(message);
    }
    map.put(primitiveClass, entry);
    Collections.unmodifiableMap(map);
    try {
      // The wrapper is registered whatever the FIPS state, so it is in place even when the key
      // manager below is skipped.
      Registry.registerWrapper(AeadKeyManager.INSTANCE);
      // The flag is read only once, at class load. Setting it later neither registers nor removes
      // the key manager.
      if (!FipsState.fipsOnly.get()) {
        KeyTypeEntry[] registrationEntries = {new KeyTypeEntry(9, AeadPrimitive.class)};
        Registry.registerKeyManager(
            new KeyManagerRegistration(KeysetProto.class, registrationEntries, 8),
            true);
      }
    } catch (GeneralSecurityException e) {
      // The checked exception becomes an initializer error, so the class fails to load and any
      // later use of it also fails.
      throw new ExceptionInInitializerError(e);
    }
  }
}
