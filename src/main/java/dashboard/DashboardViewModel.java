/*
 * Builds two eagerly shared state flows in ioDispatcher from the pipeline builder. primaryFlow
 * combines rewardAdsMaxCount with a flag flow through DurationToggleCollector, giving 1 while the
 * flag is true and the count otherwise. secondaryFlow combines rewardAdsUnlockWallpaper with the
 * premium flow through BothEnabledCollector and starts at false. flagState starts as true.
 */
package dashboard;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import app.flow14.FlowPipelineBuilder;
import app.flags.FalseFlagSource;
import app.flags.FlagSource;
import app.settings5.SettingsRepository;
import app.settings5.SettingsSource;

public final class DashboardViewModel {

    public final StateFlow primaryFlow;

    public final StateFlow secondaryFlow;

    public final MutableStateFlow flagState;

    public DashboardViewModel(final FlowPipelineBuilder builder, final SettingsSource settingsRepo, final FlagSource userSession, final CoroutineScope ioDispatcher) {
        this.flagState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        final StateFlow toggleState = FalseFlagSource.falseFlow;
        final int i = 4 ^ 0;
        final DurationToggleCollector durationToggle = new DurationToggleCollector(this, null);
        final StateFlow durationSource;
        final Flow combined = FlowKt.combine(durationSource = builder.rewardAdsMaxCount, toggleState, durationToggle);
        // Collection starts as soon as the view model is built, and the same policy is used for
        // both flows.
        final SharingStarted started = SharingStarted.Companion.getEagerly();
        // Assumes the count flow holds a Number. The long is narrowed to int for the initial
        // value, for example 3L becomes 3.
        final long duration = ((Number) durationSource.getValue()).longValue();
        // Initial value mirrors the collector: 1 while the toggle is on, else the current duration.
        this.primaryFlow = FlowKt.stateIn(combined, ioDispatcher, started, ((Boolean) toggleState.getValue()).booleanValue() ? 1 : (int) duration);
        // The settings source must be a SettingsRepository; any other implementation throws
        // ClassCastException here.
        final SettingsRepository settings = (SettingsRepository) settingsRepo;
        final BothEnabledCollector bothEnabled = new BothEnabledCollector(3, null);
        this.secondaryFlow = FlowKt.stateIn(FlowKt.combine(builder.rewardAdsUnlockWallpaper, settings.getPremiumFlow(), bothEnabled), ioDispatcher, started, Boolean.FALSE);
    }

}
