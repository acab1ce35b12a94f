package app.imagehost;

import kotlin.Lazy;

import serialization.TypeDescriptor;

public final class ImageHostSerializers {

   /**
    * Resolves the serializer lazily on first call and returns the cached one after that.
    */
   public final TypeDescriptor serializer() {
      return (TypeDescriptor) ((Lazy)NavViewModel.SERIALIZER).getValue();
   }
}
