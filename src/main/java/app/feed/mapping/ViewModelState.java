/*
 * Holds a feed's state flows and starts the sync pipeline when it is constructed. Each of the five
 * stream getters builds its flow on first use through a Lazy backed by FlowFactory, with codes 0
 * to 4, and those flows read the sync engine's state through the lazy sharedState. The constructor
 * also launches a pipeline in the given scope. It runs session updates through transformLatest
 * with a ViewStateCollector, keeps only Success results, writes their content into the sync
 * engine's state and passes it to SetupCoroutine.
 */
package app.feed.mapping;

import app.flow.session.ChannelHolder;
import app.flow.session.SessionState;

import app.reward.error.ViewStateCollector;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import network.DatabaseHelper;
import network.Success;

import sync.SyncEngine;

public final class ViewModelState implements StreamSource, ProtoWriter {
    public final Lazy contentFlow;
    public final DatabaseHelper databaseHelper;
    public final CoroutineScope dispatcher;
    public final Lazy errorFlow;
    public final Lazy eventFlow;
    public final Lazy loadingFlow;
    public final MutableStateFlow pendingState;
    public final Lazy sharedState;
    public final ChannelHolder channelHolder;
    public final Lazy uiState;
    public final ContentMapper userMappers;

    public ViewModelState(DatabaseHelper databaseHelper, ContentMapper userMappers, ChannelHolder channelHolder, SessionState sessionState, SyncEngine syncEngine, CoroutineScope dispatcher) {
        this.databaseHelper = databaseHelper;
        this.userMappers = userMappers;
        this.channelHolder = channelHolder;
        this.dispatcher = dispatcher;
        this.pendingState = StateFlowKt.MutableStateFlow(null);
        // asStateFlow gives a read-only view, so readers of sharedState cannot set the engine's
        // state; syncedContent writes it through the engine itself.
        this.sharedState = LazyKt.lazy(() -> FlowKt.asStateFlow(syncEngine.getState()));
        // Declaration order does not matter, because nothing is built until a getter is first
        // called; content and event flows read from this uiState.
        this.uiState = LazyKt.lazy(new FlowFactory(this, 0));
        this.contentFlow = LazyKt.lazy(new FlowFactory(this, 1));
        int shift = 4 >> 2;
        this.eventFlow = LazyKt.lazy(new FlowFactory(this, 2));
        this.loadingFlow = LazyKt.lazy(new FlowFactory(this, 3));
        this.errorFlow = LazyKt.lazy(new FlowFactory(this, 4));
        // transformLatest cancels the work for the previous update when a new one arrives, so only
        // the newest session update carries on.
        Flow sharedStateOf = FlowKt.transformLatest(FlowKt.asSharedFlow(sessionState.fourthUpdates), new ViewStateCollector(null, this, 5));
        // launchIn starts collection right away in the dispatcher scope and keeps it alive with
        // that scope; mapNotNull drops the nulls that syncedContent returns for failed loads.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.mapNotNull(sharedStateOf, (result, continuation) -> syncedContent(syncEngine, result)), new SetupCoroutine(2, null)), dispatcher);
    }

    public final Flow contentFlow() {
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

    public final ContentMapper getMapper() {
        return this.userMappers;
    }

    /** A successful load's content, kept as the synced content; a failed load brings nothing. */
    private static Object syncedContent(SyncEngine syncEngine, Object result) {
        // Any non-Success result, including null, maps to null, which mapNotNull then drops.
        if (!(result instanceof Success)) {
            return null;
        }
        Object content = ((Success) result).getNetworkContent();
        // The engine's state is updated first, then the same content goes on to the onEach step.
        syncEngine.getState().setValue(content);
        return content;
    }
}
