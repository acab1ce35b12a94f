/*
 * Returns the shared UserProfileSerializer instance as this group's serializer.
 */
package app.reward.error;

import kotlinx.serialization.KSerializer;

public final class ActionSerializers {

   public final KSerializer serializer() {
      return UserProfileSerializer.INSTANCE;
   }
}
