/*
 * Supplies values for the home view model. Variant 0 maps the selected HomeTab to a boxed index;
 * any other variant builds three visibility trackers, one per tab.
 */
package app.home.onboarding;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import app.home.HomeTab;

import kotlinx.coroutines.flow.MutableStateFlow;

import visibility.VisibilityTracker;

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
                // Reads the selected-tab state flow when invoke runs, not when the provider was
                // made; for example, a selected tab with ordinal 1 yields Integer 1.
                int ordinal = ((HomeTab) ((MutableStateFlow) this.viewModel.selectedTab.state).getValue()).ordinal();
                // The index equals the ordinal for 0 through 2; any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal == 0) {
                    index = 0;
                    break;
                } else if (ordinal == 1) {
                    index = 1;
                    break;
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    index = 2;
                    break;
                }
            default:
                // The trackers are named Home-Tab0, Home-Tab1 and Home-Tab2 in tab order, and each
                // is created with its own screenContext() call.
                return kotlin.collections.CollectionsKt.listOf(new VisibilityTracker[]{this.viewModel.trackerFactory.create("Home-Tab0", this.viewModel.screenContext()), this.viewModel.trackerFactory.create("Home-Tab1", this.viewModel.screenContext()), this.viewModel.trackerFactory.create("Home-Tab2", this.viewModel.screenContext())});
        }
        return Integer.valueOf(index);
    }
}
