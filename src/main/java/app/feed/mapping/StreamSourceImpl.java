package app.feed.mapping;

import app.feature.CombinedFlow;

import app.flow3.EventBus;

import mediaimage.MediaImageRepository;
import mediaimage.NotificationService;

import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Decorates another StreamSource by combining each of its streams with the repository's ready
 * flag.
 */
public final class StreamSourceImpl implements StreamSource {
    public final l0_2 contentFlow;
    public final l0_2 errorFlow;
    public final l0_2 eventFlow;
    public final l0_2 loadingFlow;
    public final l0_2 uiState;

    public StreamSourceImpl(StreamSource streamSource, NotificationService notificationService, EventBus eventBus) {
        // Each stream pairs the ready flag with one source stream; the trailing number (3 to 7)
        // selects how CombinedFlow merges them.
        Flow combined = new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.uiState()}, 3);
        // All five share the eventBus scope, start policy and config, so they live and stop
        // together.
        v0_2 startPolicy = t0_2.a;
        yh.v_2 emptyConfig = yh.v_2.a;
        // Each q0_2.A call is made once here, and the getters always return the same instances.
        this.uiState = q0_2.A(combined, eventBus.scope, startPolicy, emptyConfig);
        this.contentFlow = q0_2.A(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.contentFlow()}, 4), eventBus.scope, startPolicy, emptyConfig);
        this.eventFlow = q0_2.A(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.eventFlow()}, 5), eventBus.scope, startPolicy, emptyConfig);
        this.loadingFlow = q0_2.A(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.loadingFlow()}, 6), eventBus.scope, startPolicy, emptyConfig);
        this.errorFlow = q0_2.A(new CombinedFlow(new Flow[]{(StateFlow) ((MediaImageRepository) notificationService).readyFlagLazy.getValue(), streamSource.errorFlow()}, 7), eventBus.scope, startPolicy, emptyConfig);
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
