package app.remote.session;

import app.settings7.Logger;
import appstate.AppHolder;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;

/**
 * Marker type for the session contract; the constructor leaves the tag empty and hands a value
 * provider of kind 16 to D_2.o.
 */
public final class SessionConfig implements SessionContract {
   public final String tag;
   /**
    * The endpoints this config holds ({@link #getRaw()} decoded, throwing if it is incorrect): kind 16
    * of the R8-merged lazy {@code app.startup.DeferredTask} (out), written in place.
    */
   public final Lazy endpoints;

   static {
      Logger log = SessionLogs.TAG;
   }

   public SessionConfig() {
      this.tag = "";
      this.endpoints = LazyKt.lazy(() -> RemoteEndpoints.Companion.fromJson(this.getRaw()));
   }

   /** The endpoints as the app ships them: its data file {@code assets/endpoints.json}. */
   public final String getRaw() {
      try (InputStream in = AppHolder.getApplication().getAssets().open("endpoints.json")) {
         return new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
