/*
 * Holds a ScreenPresenter and a ConnectivityMonitor together in final fields as a SyncSource, with
 * no behaviour of its own.
 */
package app.flow8;

import app.flow.session.ConnectivityMonitor;
import app.screen.ScreenPresenter;

public final class ProviderPair implements SyncSource {
   public final ScreenPresenter provider;
   public final ConnectivityMonitor repository;

   public ProviderPair(ScreenPresenter var1, ConnectivityMonitor var2) {
      this.provider = var1;
      this.repository = var2;
   }
}
