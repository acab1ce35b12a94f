/*
 * Derives screen-size state from window frame state and display metrics. Both sources are combined
 * into one region flow, which SwitchedFlow splits into a main state and two scale values. Each of
 * these is held as a StateFlow in the given scope, and region is also collected by ScaleEmitter.
 */
package action.image.bucket;

import app.device.DeviceEnvironment;
import app.device.DeviceInfo;
import app.flow2.SingleContinuation;
import app.ui.screen.ScreenComposables;
import app.ui.windowing.WindowStateSource;

import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlows {
    public final StateFlow firstScale;
    public final DeviceInfo repository;
    public final StateFlow mainState;
    public final StateFlow secondScale;

    public StateFlows(WindowStateSource repository, DeviceInfo repository2, DeviceEnvironment deviceRepository, CoroutineScope scope) {
        this.repository = repository2;
        Flow region = FlowKt.combine(repository.getFrameState(), (Flow) deviceRepository.displayMetrics.getValue(), new SingleContinuation(null, this, 20));
        // Eager sharing starts collecting at once. Until the first value arrives, mainState is
        // null and both scales are 1.0.
        this.mainState = FlowKt.stateIn(new SwitchedFlow(region, 0), scope, SharingStarted.Companion.getEagerly(), null);
        this.firstScale = FlowKt.stateIn(new SwitchedFlow(region, 1), scope, SharingStarted.Companion.getEagerly(), Float.valueOf(1.0f));
        this.secondScale = FlowKt.stateIn(new SwitchedFlow(region, 2), scope, SharingStarted.Companion.getEagerly(), Float.valueOf(1.0f));
        ScreenComposables.launchCollect(region, scope, ScaleEmitter.instance);
    }
}
