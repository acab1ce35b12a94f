/*
 * A lazy initializer for one of VideoAdState's two state flows, chosen by kind. Kind 0 wraps the
 * pipeline's enabled flow in a KindSwitchFlow and shares it with false as its first value. Other
 * kinds combine the pipeline's state flow with the license state through a FlowTransform and share
 * the result with true as its first value. Both share in the owner's scope, starting on the first
 * subscriber and never stopping.
 */
package app.rewardad.video;

import app.flow14.FlowPipelineBuilder;
import app.license2.LicenseRepositoryImpl;
import app.purchase.KindSwitchFlow;
import app.transform.FlowTransform;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

public final class StateFlowInitializer implements Function0 {
    public final int kind;
    public final VideoAdState source;

    public StateFlowInitializer(VideoAdState videoAdState, int kind) {
        this.kind = kind;
        this.source = videoAdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoAdState videoAdState = this.source;
                FlowPipelineBuilder flowPipelineBuilder = videoAdState.adFlow;
                KindSwitchFlow kindSwitchFlow = new KindSwitchFlow(flowPipelineBuilder.enabledFlow, 25);
                // Until the upstream emits, readers see false. Once started, sharing continues
                // until the owner's scope is cancelled.
                return FlowKt.stateIn(kindSwitchFlow, videoAdState.scope, SharingStarted.Companion.getLazily(), Boolean.FALSE);
            default:
                VideoAdState videoAdState2 = this.source;
                FlowPipelineBuilder flowPipelineBuilder2 = videoAdState2.adFlow;
                // The cast requires the settings to be a LicenseRepositoryImpl. Any other
                // LicenseRepository throws ClassCastException the first time this flow is built.
                StateFlow licenseState = ((LicenseRepositoryImpl) videoAdState2.settings).getLicenseStateFlow();
                FlowTransform flowTransform = new FlowTransform(3, null, 1);
                Flow mappedFlow = FlowKt.combine(flowPipelineBuilder2.stateFlow, licenseState, flowTransform);
                // Readers see true until both combined flows have emitted at least once.
                return FlowKt.stateIn(mappedFlow, videoAdState2.scope, SharingStarted.Companion.getLazily(), Boolean.TRUE);
        }
    }
}
