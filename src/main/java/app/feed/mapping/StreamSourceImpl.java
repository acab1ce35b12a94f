/*
 * Wraps another StreamSource so that each of its five flows is paired with the repository's ready
 * flag through CombinedFlow, using a distinct code from 3 to 7. Each pairing is held as an eagerly
 * started StateFlow in the event bus scope. The constructor builds all five once, and the getters
 * hand them back.
 */
package app.feed.mapping;

import app.feature.CombinedFlow;

import app.flow3.EventBus;

import mediaimage.MediaImageRepository;
import mediaimage.NotificationService;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class StreamSourceImpl implements StreamSource {
    public final StateFlow contentFlow;
    public final StateFlow errorFlow;
    public final StateFlow eventFlow;
    public final StateFlow loadingFlow;
    public final StateFlow uiState;

    public StreamSourceImpl(StreamSource streamSource, NotificationService notificationService, EventBus eventBus) {
        // The notification service is cast to MediaImageRepository, so any other implementation
        // fails with ClassCastException at construction; its ready flag sits behind a Lazy, and
        // the first read builds it.
        Flow combined = new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.uiState()}, 3);
        // Eager start means each upstream is collected from construction onward, whether or not
        // anyone collects the result, for as long as the event bus scope is active.
        SharingStarted startPolicy = SharingStarted.Companion.getEagerly();
        // The empty list is the value each StateFlow holds until its combined flow first emits.
        java.util.List emptyConfig = kotlin.collections.CollectionsKt.emptyList();
        // Each stateIn call is made once here, and the getters always return the same instances.
        this.uiState = FlowKt.stateIn(combined, eventBus.scope, startPolicy, emptyConfig);
        this.contentFlow = FlowKt.stateIn(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.contentFlow()}, 4), eventBus.scope, startPolicy, emptyConfig);
        this.eventFlow = FlowKt.stateIn(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.eventFlow()}, 5), eventBus.scope, startPolicy, emptyConfig);
        this.loadingFlow = FlowKt.stateIn(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.loadingFlow()}, 6), eventBus.scope, startPolicy, emptyConfig);
        this.errorFlow = FlowKt.stateIn(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.errorFlow()}, 7), eventBus.scope, startPolicy, emptyConfig);
    }

    public final StateFlow uiState() {
        return this.uiState;
    }

    public final Flow errorFlow() {
        return this.errorFlow;
    }

    public final Flow loadingFlow() {
        return this.loadingFlow;
    }

    public final Flow contentFlow() {
        return this.contentFlow;
    }

    public final Flow eventFlow() {
        return this.eventFlow;
    }
}
