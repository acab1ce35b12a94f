/*
 * Singleton error state named Template, equal to any other Template, with a fixed hash and a
 * lazily created object serializer.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

@Serializable
public final class Template extends AppState {
   public static final Template INSTANCE;
   public static final Object SERIALIZER;

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof Template)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      return 2034258791;
   }

   public String toString() {
      return "Template";
   }

   static {
      Template instance = new Template();
      INSTANCE = instance;
      // The serializer is created on the first serializer() call; it writes an empty structure and
      // reads back INSTANCE.
      SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("telmeto.content.state.error.ErrorScreen.Template", INSTANCE));
   }

   public final KSerializer serializer() {
      // Each call returns the same stored serializer once it is built.
      return (KSerializer) ((Lazy) SERIALIZER).getValue();
   }
}
