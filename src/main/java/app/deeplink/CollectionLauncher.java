package app.deeplink;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineDispatcher;
import app.flow12.CollectionsContinuation;
import app.flow12.FlagHolder;
import app.navigation.ConfigUpdate;
import app.screen.ScreenPresenter;
import tracking.Cache;

/**
 * Starts a collection for each config update on the given dispatcher.
 */
public final class CollectionLauncher implements CollectionHandler {
   public final ScreenPresenter config;
   public final ServiceHolder holder;
   public final CollectionsContinuation events;
   public final CoroutineDispatcher scope;

   public CollectionLauncher(ScreenPresenter config, ServiceHolder holder, Cache cache, CoroutineDispatcher scope) {
      this.config = config;
      this.holder = holder;
      this.scope = scope;
      // The event holder is built once per launcher and shared by every collection it starts.
      this.events = FlagHolder.create$default(0, 1, null, 5);
   }

   /**
    * Each call launches its own coroutine, so two quick updates run two collections side by side.
    */
   public final void launchCollection(ConfigUpdate update) {
      // The null completion makes this the top frame of the launched coroutine.
      CollectContinuation collect = new CollectContinuation(this, update, null);
      CoroutineBuilders.launch$default(this.scope, null, null, collect, 3);
   }
}
