/*
 * Singleton error state for an expired subscription, with type-only equality, a constant hash and
 * a serializer created on first request.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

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
      // A constant hash is enough because all instances are equal.
      return 806727227;
   }

   public String toString() {
      return "SubscriptionExpired";
   }

   static {
      SubscriptionExpired instance = new SubscriptionExpired();
      INSTANCE = instance;
      // The lambda captures only the static INSTANCE, assigned just above. PUBLICATION lets
      // concurrent first calls race and keeps whichever serializer is stored first.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.SubscriptionExpired", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
