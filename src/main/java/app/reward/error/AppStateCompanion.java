/*
 * Accessor that builds AppState's sealed serializer on the first call and returns it.
 */
package app.reward.error;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AppStateCompanion {

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) AppState.lazySerializer).getValue();
   }
}
