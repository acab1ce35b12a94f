package app.home.onboarding;

import Ai.J_2;

import kotlin.jvm.functions.Function0;

import hometab.HomeTab;

import app.flow12.D0_2;

import visibility.VisibilityTracker;

/**
 * Variant 0 maps the selected tab to its index, and any other variant builds three tab visibility
 * trackers.
 */
public final class TabIndexProvider implements Function0 {

    public final int variant;

    public final ViewModelState viewModel;

    public TabIndexProvider(ViewModelState viewModelState, int variant) {
        this.variant = variant;
        this.viewModel = viewModelState;
    }

    @Override
    public final Object invoke() {
        int index;
        switch (this.variant) {
            case 0:
                int ordinal = ((HomeTab) ((D0_2) this.viewModel.selectedTab.state).getValue()).ordinal();
                // The index equals the ordinal for 0 through 2; any other ordinal throws J_2.
                if (ordinal == 0) {
                    index = 0;
                    break;
                } else if (ordinal == 1) {
                    index = 1;
                    break;
                } else {
                    if (ordinal != 2) {
                        throw new J_2(0);
                    }
                    index = 2;
                    break;
                }
            default:
                // The tracker names Home-Tab0, Home-Tab1 and Home-Tab2 line up with the indices
                // above.
                return yh.o_2.y(new VisibilityTracker[]{this.viewModel.trackerFactory.create("Home-Tab0", this.viewModel.screenContext()), this.viewModel.trackerFactory.create("Home-Tab1", this.viewModel.screenContext()), this.viewModel.trackerFactory.create("Home-Tab2", this.viewModel.screenContext())});
        }
        return Integer.valueOf(index);
    }
}
