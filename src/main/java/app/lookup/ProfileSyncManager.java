package app.lookup;

import app.adapt.FlowAdapter;
import app.flow.session.SessionState;
import app.flow2.FlowStateMachine;
import app.settings.SettingsFlow;
import app.settings.SettingsSource;
import app.sync.SyncEngine;
import app.ui.state.DispatchingLambda;

import fj.CoroutineScope;

import app.flow12.B0_2;
import app.flow12.k0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v_2;

import xh.Lazy;

public final class ProfileSyncManager implements SyncSource {
    public final SettingsSource localDataSource;
    public final Lazy _stateFlow$delegate;
    public final SyncEngine preferences;
    public final RouterFlow profileFlow;
    public final RouterFlow shareFlow;
    public final RouterFlow syncFlow;

    public ProfileSyncManager(SettingsSource settingsSource, SessionState sessionState, SyncEngine syncEngine, CoroutineScope coroutineScope) {
        this.localDataSource = settingsSource;
        this.preferences = syncEngine;
        // Lazy, but read on the next line, so the state flow is created during construction.
        this._stateFlow$delegate = ki.D_2.o(new DispatchingLambda(1, this, coroutineScope));
        SettingsFlow settingsFlow = new SettingsFlow((B0_2) this._stateFlow$delegate.getValue(), 8);
        // All three router flows share one SettingsFlow and differ only by kind.
        this.profileFlow = new RouterFlow(settingsFlow, 0);
        this.shareFlow = new RouterFlow(settingsFlow, 1);
        this.syncFlow = new RouterFlow(settingsFlow, 2);
        // Shares profileFlow in the given scope with an initial value of false.
        q0_2.A(new FlowAdapter(this.profileFlow, 4), coroutineScope, t0_2.a, Boolean.FALSE);
        // Each session change runs through the state machine, then each result is persisted as
        // JSON. The pipeline is launched in the given scope, so it lives as long as that scope.
        q0_2.w(q0_2.A(new v_2(q0_2.B(new k0_2(sessionState.sessionFlow), new FlowStateMachine(null, this, 2)), new PersistStateContinuation(this, null), 4), coroutineScope, t0_2.a(3, 0L), null), coroutineScope);
    }
}
