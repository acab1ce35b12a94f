/*
 * Builds all of its flows at construction. A lazily built state flow feeds one SettingsFlow, and
 * three RouterFlow views (kinds 0, 1 and 2) share that SettingsFlow. A pipeline in the given scope
 * maps session updates to Trees (or null) and stores each one through PersistStateContinuation.
 */
package app.lookup;

import app.adapt.FlowAdapter;
import app.flow.session.SessionState;
import app.flow2.FlowStateMachine;
import app.settings.SettingsFlow;
import app.settings.SettingsSource;
import sync.SyncEngine;
import app.ui.state.DispatchingLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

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
        // Assigned after the two fields above because getValue() on the next line runs the lambda,
        // which receives this.
        this._stateFlow$delegate = LazyKt.lazy(new DispatchingLambda(1, this, coroutineScope));
        SettingsFlow settingsFlow = new SettingsFlow((StateFlow) this._stateFlow$delegate.getValue(), 8);
        this.profileFlow = new RouterFlow(settingsFlow, 0);
        this.shareFlow = new RouterFlow(settingsFlow, 1);
        this.syncFlow = new RouterFlow(settingsFlow, 2);
        FlowKt.stateIn(new FlowAdapter(this.profileFlow, 4), coroutineScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // transformLatest drops an unfinished transform when a new session update arrives.
        // launchIn keeps the chain collected in the scope, so the onEach write runs without any
        // outside subscriber.
        FlowKt.launchIn(FlowKt.stateIn(FlowKt.onEach(FlowKt.transformLatest(FlowKt.asSharedFlow(sessionState.sixthUpdates), new FlowStateMachine(null, this, 2)), new PersistStateContinuation(this, null)), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null), coroutineScope);
    }
}
