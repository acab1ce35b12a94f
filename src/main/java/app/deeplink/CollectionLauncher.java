/*
 * Launches a CollectContinuation for each config update on the held scope, and passes link strings
 * to routeLink together with this launcher. The presenter, service holder and event flow are
 * exposed as fields.
 */
package app.deeplink;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.navigation.ConfigUpdate;
import app.screen.ScreenPresenter;
import tracking.Cache;

public final class CollectionLauncher implements CollectionHandler {
   public final ScreenPresenter config;
   public final ServiceHolder holder;
   public final MutableSharedFlow events;
   public final CoroutineScope scope;

   public CollectionLauncher(ScreenPresenter config, ServiceHolder holder, Cache cache, CoroutineScope scope) {
      this.config = config;
      this.holder = holder;
      this.scope = scope;
      // Replay is 0 and there is one extra buffer slot under SUSPEND, so late collectors miss
      // earlier events. Once the slot is full and subscribers are present, emit waits instead of
      // dropping.
      this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
   }

   public final void launchCollection(ConfigUpdate update) {
      CollectContinuation collect = new CollectContinuation(this, update, null);
      // The job inherits the scope's context and is cancelled with it; each call starts its own
      // separate job.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collect);
   }

   /**
    * Opens a link the activity was handed (a VIEW intent's data or a shortcut's panels_url): the
    * deep-link parser's destination for it is launched (DeepLinkContinuation.routeLink).
    */
   public final void openLink(String url) {
      DeepLinkContinuationKt.routeLink(this, url);
   }
}
