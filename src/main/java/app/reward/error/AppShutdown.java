/*
 * Singleton error state for app shutdown. Every AppShutdown equals every other, the hash is fixed,
 * and its serializer is built lazily on first request.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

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
      // INSTANCE is assigned first because the lambda returns it. PUBLICATION lets racing threads
      // each build a serializer while only one result is kept, and the object serializer writes no
      // fields.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.AppShutdown", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
