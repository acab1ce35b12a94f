/*
 * Returns the shared DialogSerializer instance, typed as a TypeDescriptor.
 */
package app.reward.error;

import serialization.TypeDescriptor;

public final class DialogSerializers {

   public final TypeDescriptor serializer() {
      return DialogSerializer.INSTANCE;
   }
}
