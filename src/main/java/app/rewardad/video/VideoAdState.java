/*
 * Holds a video ad's state, built from a flow pipeline, a license repository and a scope. Two
 * state flows are created lazily through StateFlowInitializer, with kinds 0 and 1. The constructor
 * passes the pipeline's state flow and enabled flow, each with a BooleanCollector that only checks
 * the type, to ScreenComposables.launchCollect. isEnabled reads the enabled flow's current value.
 */
package app.rewardad.video;

import app.flow14.FlowPipelineBuilder;
import app.license2.LicenseRepository;
import app.ui.screen.ScreenComposables;


import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;

public final class VideoAdState implements CacheStore {
    public final FlowPipelineBuilder adFlow;
    public final Lazy mappedState;
    public final LicenseRepository settings;
    public final CoroutineScope scope;
    public final Lazy switchedState;

    public VideoAdState(FlowPipelineBuilder adFlow, LicenseRepository settings, CoroutineScope scope) {
        this.adFlow = adFlow;
        this.settings = settings;
        this.scope = scope;
        // These lazies are created after adFlow, settings and scope are set, and they read those
        // fields only on first access.
        this.switchedState = LazyKt.lazy(new StateFlowInitializer(this, 0));
        this.mappedState = LazyKt.lazy(new StateFlowInitializer(this, 1));
        BooleanCollector first = BooleanCollector.first;
        ScreenComposables.launchCollect(adFlow.stateFlow, scope, first);
        BooleanCollector second = BooleanCollector.second;
        ScreenComposables.launchCollect(adFlow.enabledFlow, scope, second);
    }

    public final boolean isEnabled() {
        // If the enabled flow holds null, unboxing throws NullPointerException.
        return (Boolean) this.adFlow.enabledFlow.getValue();
    }
}
