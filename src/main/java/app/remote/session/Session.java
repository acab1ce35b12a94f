package app.remote.session;

import app.flow.session.ChannelHolder;
import app.flow2.SessionUpdateSuspend;
import app.lookup.SwitchingFlow;
import app.settings.MappedFlow;
import app.settings7.Logger;
import app.ui.screen.ScreenComposables;
import fj.E_2;
import app.flow12.D0_2;
import app.flow12.k0_2;
import app.flow12.l0_2;
import app.flow12.p0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.render4.D_2;
import sync.SyncEngine;

/**
 * Wires the cache, state flows and collectors together when constructed; every collector runs in
 * the given scope.
 */
public final class Session implements ContentRepository {
   public static final Logger LOG = SessionLogs.TAG;
   public final SessionState config;
   public final ChannelHolder repository;
   public final SyncEngine cache;
   public final D0_2 pendingState;
   public final l0_2 stateFlow;
   public final xh.q_2 pageFlow;
   public final xh.q_2 errorFlow;
   public final xh.q_2 messageFlow;

   public Session(SessionState config, SessionRegistry registry, ChannelHolder repository, app.flow.session.SessionState sessionState, SyncEngine cache, E_2 scope) {
      this.config = config;
      this.repository = repository;
      this.cache = cache;
      // Pending starts as null until SaveSessionSuspend stores endpoints.
      this.pendingState = q0_2.c(null);
      LogMessageSuspend logMessage = new LogMessageSuspend(2, null);
      ij.v_2 loggedFlow = new ij.v_2(cache.flow, logMessage, 4);
      SwitchingFlow upstream = new SwitchingFlow(loggedFlow, 5);
      // stateFlow must be assigned before the factory flows below, because they read
      // session.stateFlow when invoked.
      this.stateFlow = q0_2.A(new jj.z(upstream, 5), scope, t0_2.a, null);
      this.pageFlow = D_2.o(new SessionFlowFactory(this, 0));
      this.errorFlow = D_2.o(new SessionFlowFactory(this, 1));
      this.messageFlow = D_2.o(new SessionFlowFactory(this, 2));
      p0_2 messages = sessionState.messages;
      q0_2.w(q0_2.B(new k0_2(messages), new SessionUpdateSuspend(null, this, registry, 12)), scope);
      ScreenComposables.launchCollect(new MappedFlow(this.stateFlow, 8), scope, SessionEmitter.STATE_COLLECTOR);
      // Calling getValue forces messageFlow to be built now, so this line depends on stateFlow and
      // config already being set.
      ScreenComposables.launchCollect((ij.i_2) this.messageFlow.getValue(), scope, SessionEmitter.MESSAGE_COLLECTOR);
   }
}
