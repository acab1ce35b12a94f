package app.feed.mapping;

import app.flow.session.ChannelHolder;
import app.flow.session.SessionState;

import app.wallpaper3.MappedFlow;

import app.flow8.DeferredAction;

import app.mapping.UserMappersKt;

import app.reward.error.ViewStateCollector;

import app.flow12.D0_2;
import app.flow12.k0_2;
import app.flow12.q0_2;
import app.flow12.v_2;

import app.render4.D_2;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import network.DatabaseHelper;

import sync.SyncEngine;

/**
 * StreamSource whose streams are built lazily on first access, except for the session pipeline
 * started in the constructor.
 */
public final class ViewModelState implements StreamSource {
    public final Lazy contentFlow;
    public final DatabaseHelper databaseHelper;
    public final CoroutineScope dispatcher;
    public final Lazy errorFlow;
    public final Lazy eventFlow;
    public final Lazy loadingFlow;
    public final D0_2 pendingState;
    public final Lazy sharedState;
    public final ChannelHolder channelHolder;
    public final Lazy uiState;
    public final UserMappersKt userMappers;

    /**
     * Starts collecting work in dispatcher immediately, so constructing this object has side
     * effects that outlive the call.
     */
    public ViewModelState(DatabaseHelper databaseHelper, UserMappersKt userMappers, ChannelHolder channelHolder, SessionState sessionState, SyncEngine syncEngine, CoroutineScope dispatcher) {
        this.databaseHelper = databaseHelper;
        this.userMappers = userMappers;
        this.channelHolder = channelHolder;
        this.dispatcher = dispatcher;
        // pendingState is assigned first, before any of the lazy values are set.
        this.pendingState = q0_2.c(null);
        // sharedState is lazy and feeds uiState, loadingFlow and errorFlow; it resolves when one
        // of them is first read.
        this.sharedState = D_2.o(new DeferredAction(3, syncEngine, this));
        this.uiState = D_2.o(new FlowFactory(this, 0));
        this.contentFlow = D_2.o(new FlowFactory(this, 1));
        // shift is unused and has no effect on the flows.
        int shift = 4 >> 2;
        this.eventFlow = D_2.o(new FlowFactory(this, 2));
        this.loadingFlow = D_2.o(new FlowFactory(this, 3));
        this.errorFlow = D_2.o(new FlowFactory(this, 4));
        // Session source changes pass through ViewStateCollector before being mapped against
        // syncEngine.
        jj.q_2 sharedStateOf = q0_2.B(new k0_2(sessionState.sourceFlow), new ViewStateCollector(null, this, 5));
        // Each mapped NetworkContent runs SetupCoroutine; the pipeline is launched in dispatcher
        // and is not cancelled by this class.
        q0_2.w(new v_2(new MappedFlow(sharedStateOf, syncEngine, this, 6), new SetupCoroutine(2, null), 4), dispatcher);
    }

    public final Flow contentFlow() {
        // Reading any stream forces its lazy value; content and event flows also force uiState.
        return (Flow) this.contentFlow.getValue();
    }

    public final Flow errorFlow() {
        return (Flow) this.errorFlow.getValue();
    }

    public final Flow eventFlow() {
        return (Flow) this.eventFlow.getValue();
    }

    public final Flow loadingFlow() {
        return (Flow) this.loadingFlow.getValue();
    }

    public final StateFlow uiState() {
        return (StateFlow) this.uiState.getValue();
    }
}
