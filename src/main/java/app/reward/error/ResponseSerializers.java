/*
 * Returns the shared ErrorViewSpecSerializer instance, typed as a TypeDescriptor.
 */
package app.reward.error;

import serialization.TypeDescriptor;

public final class ResponseSerializers {

   public final TypeDescriptor serializer() {
      return ErrorViewSpecSerializer.INSTANCE;
   }
}
