package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

@Serializable
public final class AppShutdown extends AppState {
   public static final AppShutdown INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof AppShutdown)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return -575886966;
   }

   public String toString() {
      return "AppShutdown";
   }

   static {
      AppShutdown instance = new AppShutdown();
      INSTANCE = instance;
      // The serializer is created on first use, and only one value is kept when threads race.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(22));
   }

   public final TypeDescriptor serializer() {
      // Resolves and caches the serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
