package app.reward.error;

import serialization.TypeDescriptor;

public final class NetworkSerializers {

   /**
    * Always returns the shared serializer instance.
    */
   public final TypeDescriptor serializer() {
      return SignInSerializer.INSTANCE;
   }
}
