package app.reward.error;

import kotlin.Lazy;

import serialization.TypeDescriptor;

public final class AppStateCompanion {

   /**
    * Resolves the base serializer lazily and caches it.
    */
   public final TypeDescriptor serializer() {
      return (TypeDescriptor) ((Lazy) AppState.lazySerializer).getValue();
   }
}
