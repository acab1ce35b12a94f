package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

@Serializable
public final class AppUpdateRequired extends AppState {
   public static final AppUpdateRequired INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof AppUpdateRequired)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return 2008112060;
   }

   public String toString() {
      return "AppUpdateRequired";
   }

   static {
      AppUpdateRequired instance = new AppUpdateRequired();
      INSTANCE = instance;
      // Lazy publication serializer: created on first use, one instance kept.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(23));
   }

   public final TypeDescriptor serializer() {
      // Returns the cached serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
