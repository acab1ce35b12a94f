/*
 * Singleton error state for denied Android media permission. Equality holds for any instance of
 * the class, the hash never changes, and the serializer is made lazily.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

@Serializable
public final class PermissionSystemMediaDeniedAndroid extends AppState {
   public static final PermissionSystemMediaDeniedAndroid INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof PermissionSystemMediaDeniedAndroid)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return -607377669;
   }

   public String toString() {
      return "PermissionSystemMediaDeniedAndroid";
   }

   static {
      PermissionSystemMediaDeniedAndroid instance = new PermissionSystemMediaDeniedAndroid();
      INSTANCE = instance;
      // INSTANCE is set before the lazy, so the serializer wraps the real object when it is first
      // built. Under PUBLICATION, racing first calls may each build one, but all callers get the
      // one stored.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedAndroid", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
