/*
 * Exposes a progress state flow derived from the builder's rewardAdsInternalProbability. That flow
 * is mapped through ProgressFlows.levelOf into an eagerly shared level state, and progress is the
 * complement of that level. Both start from the source's current value: for example, 0.25 gives an
 * initial level of 0.25 and progress of 0.75.
 */
package dashboard;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import adsession.ProgressSource;
import app.flow14.FlowPipelineBuilder;

public final class ProgressViewModel implements ProgressSource {

    public final StateFlow progress;

    public ProgressViewModel(final FlowPipelineBuilder builder, final CoroutineScope ioDispatcher) {
        final StateFlow source;
        final Flow mapped = ProgressFlows.levelOf(source = builder.rewardAdsInternalProbability);
        final SharingStarted started = SharingStarted.Companion.getEagerly();
        final StateFlow level = FlowKt.stateIn(mapped, ioDispatcher, started, (float) ((Number) source.getValue()).doubleValue());
        // The exposed progress starts at the complement of the current level.
        this.progress = FlowKt.stateIn(ProgressFlows.complementOf(level), ioDispatcher, started, 1.0F - (float) ((Number) source.getValue()).doubleValue());
    }

}
