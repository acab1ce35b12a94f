/*
 * Supplies the kotlinx.serialization serializer for RemoteEndpointMediaMap.
 */
package app.remote.session;

public final class SessionSerializer {
   public final kotlinx.serialization.KSerializer serializer() {
      return RemoteEndpointMediaMap.Companion.serializer();
   }
}
