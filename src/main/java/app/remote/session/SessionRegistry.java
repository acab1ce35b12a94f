/*
 * Holds the endpoint storage, preferences client and shared logger; Session hands this registry on
 * to SessionUpdateSuspend.
 */
package app.remote.session;

import java.util.LinkedHashMap;

import app.remote.ConfigReader;
import app.remote.EndpointRepository;
import app.settings7.Logger;
import source.PreferencesRepository;

public final class SessionRegistry {
   public final EndpointRepository storage;
   public final PreferencesRepository client;
   public final Logger logTag;
   /**
    * Starts empty. LinkedHashMap iterates its entries in the order they were inserted.
    */
   public final LinkedHashMap entries;

   public SessionRegistry(ConfigReader configReader, EndpointRepository storage, PreferencesRepository client) {
      this.storage = storage;
      this.client = client;
      this.logTag = SessionLogs.TAG;
      this.entries = new LinkedHashMap();
   }
}
