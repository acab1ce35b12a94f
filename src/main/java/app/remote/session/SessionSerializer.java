package app.remote.session;

/**
 * Always returns the same shared serializer instance.
 */
public final class SessionSerializer {
   public final yj.a_2 serializer() {
      return RemoteEndpointMediaMapSerializer.INSTANCE;
   }
}
