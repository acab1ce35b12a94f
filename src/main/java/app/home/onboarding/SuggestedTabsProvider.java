/*
 * Supplies the value of each lazy field of SuggestedTabs, with the variant set at construction
 * choosing which one. It reads the lazies it depends on through getValue, so each dependency is
 * built before the stage that uses it.
 */
package app.home.onboarding;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.flow.session.MergedFlow;

import flows.TransformedFlow;

public final class SuggestedTabsProvider implements Function0 {

    public final int variant;

    public final SuggestedTabs tabs;

    public SuggestedTabsProvider(SuggestedTabs suggestedTabs, int variant) {
        this.variant = variant;
        this.tabs = suggestedTabs;
    }

    @Override
    public final Object invoke() {
        SuggestedTabs suggestedTabs = this.tabs;
        switch (this.variant) {
            // Variants 0 and 1 start from a filter keyed by the class constant and labelled with
            // the string looked up for liked or library, so each filter flow has a current value
            // from the outset.
            case 0:
                return StateFlowKt.MutableStateFlow(new HomeFilter(SuggestedTabs.LIKED_KEY, suggestedTabs.strings.getString("liked")));
            case 1:
                return StateFlowKt.MutableStateFlow(new HomeFilter(SuggestedTabs.PURCHASED_KEY, suggestedTabs.strings.getString("library")));
            case 2:
                Flow[] flowArr = {(MutableStateFlow) suggestedTabs.likedFilter.getValue(), (MutableStateFlow) suggestedTabs.purchasedFilter.getValue()};
                return new MergedFlow(flowArr, 1);
            case 3:
                return new TransformedFlow((Flow) suggestedTabs.mergedFilters.getValue(), 13);
            default:
                return new TransformedFlow((Flow) suggestedTabs.transformedFilters.getValue(), 14);
        }
    }
}
