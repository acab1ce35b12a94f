package app.reward.error;

import serialization.TypeDescriptor;

public final class ActionSerializers {

   /**
    * Always returns the shared serializer instance.
    */
   public final TypeDescriptor serializer() {
      return UserProfileSerializer.INSTANCE;
   }
}
