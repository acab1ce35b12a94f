package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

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
      // Lazy publication serializer, built once on first use.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(25));
   }

   public final TypeDescriptor serializer() {
      // Returns the cached serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
