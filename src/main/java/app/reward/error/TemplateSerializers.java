/*
 * Returns the shared TemplateSerializer instance, typed as a TypeDescriptor.
 */
package app.reward.error;

import serialization.TypeDescriptor;

public final class TemplateSerializers {

   public final TypeDescriptor serializer() {
      return TemplateSerializer.INSTANCE;
   }
}
