/*
 * Returns the shared NetworkSerializer instance used for Network values.
 */
package app.reward.error;

import kotlinx.serialization.KSerializer;

public final class NetworkSerializers {

   public final KSerializer serializer() {
      return NetworkSerializer.INSTANCE;
   }
}
