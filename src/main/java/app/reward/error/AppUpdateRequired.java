/*
 * Singleton error state asking for an app update. Any two instances compare equal, hashCode is a
 * fixed constant, and toString gives the bare name.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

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
      // The lambda runs only on the first serializer() call and hands back INSTANCE, which is
      // already set by then. PUBLICATION mode may run it more than once under races but keeps one
      // result.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.AppUpdateRequired", INSTANCE));
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
