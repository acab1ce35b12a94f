package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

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
      // Lazy publication serializer, built once on first use even when threads race.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(24));
   }

   public final TypeDescriptor serializer() {
      // Returns the cached serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
