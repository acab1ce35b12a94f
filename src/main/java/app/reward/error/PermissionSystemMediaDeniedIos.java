/*
 * Singleton error state for denied iOS media permission, following the Android variant's pattern:
 * class-based equality, a constant hash and a lazily built object serializer.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

@Serializable
public final class PermissionSystemMediaDeniedIos extends AppState {
   public static final PermissionSystemMediaDeniedIos INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof PermissionSystemMediaDeniedIos)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return 376155801;
   }

   public String toString() {
      return "PermissionSystemMediaDeniedIos";
   }

   static {
      PermissionSystemMediaDeniedIos instance = new PermissionSystemMediaDeniedIos();
      INSTANCE = instance;
      // The serializer writes no fields and decodes to INSTANCE. Its serial name must stay
      // distinct from the other states' names for AppState's sealed serializer.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedIos", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
