/*
 * Builds one of two StateFlows for a ScreenNavigator inside a given CoroutineScope, chosen by an
 * index fixed at construction. Both branches start sharing eagerly, so the upstream is collected
 * as soon as invoke runs and stays active until the scope is cancelled. Each invoke call starts a
 * new sharing coroutine.
 */
package app.flow5;

import app.adapt.FlowAdapter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class StateFlowFactory implements Function0<StateFlow<Object>> {
    public final int $variant_index;
    public final ScreenNavigator $this_state;
    public final CoroutineScope $this_collectAsset;

    public StateFlowFactory(ScreenNavigator screenNavigator, CoroutineScope collectScope, int i) {
        this.$variant_index = i;
        this.$this_state = screenNavigator;
        this.$this_collectAsset = collectScope;
    }

    @Override
    public final StateFlow<Object> invoke() {
        switch (this.$variant_index) {
            case 0: {
                // Index 0 takes the current back-stack entry flow and adapts it through
                // FlowAdapter variant 6. The state reads null until the first entry arrives.
                Flow sharedState = this.$this_state.getNavHostController().getCurrentBackStackEntryFlow();
                FlowAdapter flowAdapter = new FlowAdapter(sharedState, 6);
                SharingStarted started = SharingStarted.Companion.getEagerly();
                return FlowKt.stateIn(flowAdapter, this.$this_collectAsset, started, null);
            }
            default: {
                StateFlow state = this.$this_state.getState();
                // Any other index routes the navigator state through SwitchingFlow variant 0. The
                // state reads Boolean.FALSE until upstream emits its first value.
                SwitchingFlow switchingFlow = new SwitchingFlow(state, 0);
                SharingStarted started = SharingStarted.Companion.getEagerly();
                return FlowKt.stateIn(switchingFlow, this.$this_collectAsset, started, Boolean.FALSE);
            }
        }
    }
}
