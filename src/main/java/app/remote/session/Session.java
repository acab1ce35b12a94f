/*
 * Builds a session's reactive state from a SyncEngine cache. The cache flow passes through
 * LogMessageSuspend, a SwitchingFlow and a FlowTransformCollector, and is held as stateFlow, which
 * the flows below read. SessionFlowFactory creates the page, error and message flows lazily. The
 * constructor also launches three things in the given scope: a mapLatest over the session state's
 * thirdUpdates, and two collectors that hand state and messages to SessionEmitter.
 */
package app.remote.session;

import app.flow.session.ChannelHolder;
import app.flow2.SessionUpdateSuspend;
import app.lookup.SwitchingFlow;
import app.settings.SettingsFlow;
import app.settings7.Logger;
import app.transform.FlowTransformCollector;
import app.ui.screen.ScreenComposables;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.LazyKt;
import sync.SyncEngine;

public final class Session implements ContentRepository {
   /**
    * Shared logger, also read by LogMessageSuspend and SessionEmitter.
    */
   public static final Logger LOG = SessionLogs.TAG;
   public final SessionState config;
   public final ChannelHolder repository;
   public final SyncEngine cache;
   /**
    * Starts at null. SaveSessionSuspend replaces it with each non-null RemoteEndpoints it
    * receives.
    */
   public final MutableStateFlow pendingState;
   public final StateFlow stateFlow;
   public final kotlin.Lazy pageFlow;
   public final kotlin.Lazy errorFlow;
   public final kotlin.Lazy messageFlow;

   public Session(SessionState config, SessionRegistry registry, ChannelHolder repository, app.flow.session.SessionState sessionState, SyncEngine cache, CoroutineScope scope) {
      this.config = config;
      this.repository = repository;
      this.cache = cache;
      this.pendingState = StateFlowKt.MutableStateFlow(null);
      LogMessageSuspend logMessage = new LogMessageSuspend(2, null);
      kotlinx.coroutines.flow.Flow loggedFlow = FlowKt.onEach(cache.flow, logMessage);
      SwitchingFlow upstream = new SwitchingFlow(loggedFlow, 5);
      // With Eagerly, stateIn starts collecting in scope at once and holds null until the first
      // transformed value arrives. stateFlow must be assigned before the lazies and collectors
      // below, since they all read it.
      this.stateFlow = FlowKt.stateIn((kotlinx.coroutines.flow.Flow) (collector, continuation) -> upstream.collect(new FlowTransformCollector(collector, 19), continuation), scope, SharingStarted.Companion.getEagerly(), null);
      this.pageFlow = LazyKt.lazy(new SessionFlowFactory(this, 0));
      this.errorFlow = LazyKt.lazy(new SessionFlowFactory(this, 1));
      this.messageFlow = LazyKt.lazy(new SessionFlowFactory(this, 2));
      MutableSharedFlow messages = sessionState.thirdUpdates;
      // mapLatest cancels a still-running SessionUpdateSuspend whenever a newer update arrives on
      // thirdUpdates.
      FlowKt.launchIn(FlowKt.mapLatest(FlowKt.asSharedFlow(messages), new SessionUpdateSuspend(null, this, registry, 12)), scope);
      ScreenComposables.launchCollect(new SettingsFlow(this.stateFlow, 8), scope, SessionEmitter.STATE_COLLECTOR);
      // getValue forces messageFlow's lazy during construction. Building it reads config, so
      // config must already be assigned above.
      ScreenComposables.launchCollect((kotlinx.coroutines.flow.Flow) this.messageFlow.getValue(), scope, SessionEmitter.MESSAGE_COLLECTOR);
   }

   @Override
   public final kotlin.Lazy getPageFlow() {
      return this.pageFlow;
   }

   /**
    * The session's endpoints, once it has some (as SessionFlowFactory's flows read them): what the
    * settings repository's cache store reads each settings key off.
    */
   @SuppressWarnings("unchecked")
   public final kotlinx.coroutines.flow.Flow<RemoteEndpoints> getSettingsFlow() {
      return (kotlinx.coroutines.flow.Flow<RemoteEndpoints>) (kotlinx.coroutines.flow.Flow) new SettingsFlow(this.stateFlow, 8);
   }
}
