/*
 * Returns the shared ProgressSerializer instance, typed as a TypeDescriptor.
 */
package app.reward.error;

import serialization.TypeDescriptor;

public final class ProgressSerializers {

   public final TypeDescriptor serializer() {
      return ProgressSerializer.INSTANCE;
   }
}
