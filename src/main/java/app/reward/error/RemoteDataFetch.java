package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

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
      // Lazy publication serializer, built on first use, one value kept.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(26));
   }

   public final TypeDescriptor serializer() {
      // Returns the cached serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
