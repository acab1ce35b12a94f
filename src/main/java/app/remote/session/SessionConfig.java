package app.remote.session;

import app.settings7.Logger;
import app.render4.D_2;
import providers.ValueProvider;

/**
 * Marker type for the session contract; the constructor leaves the tag empty and hands a value
 * provider of kind 16 to D_2.o.
 */
public final class SessionConfig implements SessionContract {
   public final String tag;

   static {
      Logger log = SessionLogs.TAG;
   }

   public SessionConfig() {
      this.tag = "";
      D_2.o(new ValueProvider(this, 16));
   }
}
