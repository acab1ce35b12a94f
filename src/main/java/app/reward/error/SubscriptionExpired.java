package app.reward.error;

import app.render4.LazyFactory;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

import serialization.TypeDescriptor;

@Serializable
public final class SubscriptionExpired extends AppState {
   public static final SubscriptionExpired INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof SubscriptionExpired)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return 806727227;
   }

   public String toString() {
      return "SubscriptionExpired";
   }

   static {
      SubscriptionExpired instance = new SubscriptionExpired();
      INSTANCE = instance;
      // Lazy publication serializer, created once on first use.
      SERIALIZER = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(27));
   }

   public final TypeDescriptor serializer() {
      // Returns the cached serializer.
      return (TypeDescriptor) ((Lazy) SERIALIZER).getValue();
   }
}
