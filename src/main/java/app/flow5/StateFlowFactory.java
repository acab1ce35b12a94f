package app.flow5;

import app.adapt.FlowAdapter;

import app.flow12.FlagHolder;
import app.flow12.SharedFlowState;
import app.flow12.Sharing;
import app.flow12.SharingStarted;
import app.flow12.SourceFlow;

import functions.Function0;

import scope.CollectScope;

/**
 * A single class serves two factories, and $variant_index picks which state flow invoke builds.
 */
public final class StateFlowFactory implements Function0 {
    public final int $variant_index;
    public final ScreenNavigator $this_state;
    public final CollectScope $this_collectAsset;

    public StateFlowFactory(ScreenNavigator screenNavigator, CollectScope collectScope, int i) {
        this.$variant_index = i;
        this.$this_state = screenNavigator;
        this.$this_collectAsset = collectScope;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant_index) {
            case 0: {
                // Variant 0 adapts the navigation controller's shared state, and its initial value
                // is null.
                SharedFlowState sharedState = this.$this_state.navController.sharedState;
                FlowAdapter flowAdapter = new FlowAdapter(sharedState, 6);
                SharingStarted started = Sharing.DEFAULT;
                return FlagHolder.stateIn(flowAdapter, this.$this_collectAsset, started, null);
            }
            default: {
                // Any other variant maps the navigator state through SwitchingFlow variant 0,
                // starting from false.
                SourceFlow state = this.$this_state.getState();
                SwitchingFlow switchingFlow = new SwitchingFlow(state, 0);
                SharingStarted started = Sharing.DEFAULT;
                return FlagHolder.stateIn(switchingFlow, this.$this_collectAsset, started, Boolean.FALSE);
            }
        }
    }
}
