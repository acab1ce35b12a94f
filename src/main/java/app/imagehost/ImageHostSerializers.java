/*
 * Returns the serializer held lazily in NavViewModel.SERIALIZER, building it on the first call.
 */
package app.imagehost;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ImageHostSerializers {

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy)NavViewModel.SERIALIZER).getValue();
   }
}
