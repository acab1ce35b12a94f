/*
 * Singleton error state for a failed remote data fetch. Every instance equals every other, the
 * hash is constant, and toString returns the class name.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

@Serializable
public final class RemoteDataFetch extends AppState {
   public static final RemoteDataFetch INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof RemoteDataFetch)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return 1582414845;
   }

   public String toString() {
      return "RemoteDataFetch";
   }

   static {
      RemoteDataFetch instance = new RemoteDataFetch();
      INSTANCE = instance;
      // Built only when serializer() is first called, after INSTANCE is set. Decoding yields that
      // same INSTANCE rather than a new object.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.RemoteDataFetch", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
