/*
 * Builds, on demand, the flows a ViewModelState exposes, with the kind code fixed at construction
 * choosing which one invoke makes. Kind 0 maps the model's shared state through MapFlow kind 2 and
 * holds it as a StateFlow, started eagerly in the model's scope with an empty list first. Kinds 1
 * and 2 split each list of that UI state into its non-category and category items. The remaining
 * kinds wrap the shared state in a MapFlow of kind 0 or 1.
 */
package app.feed.mapping;



import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import app.content.id.WallpaperCategory;
import java.util.ArrayList;
import java.util.List;

public final class FlowFactory implements Function0 {
    public final int kind;
    public final ViewModelState model;

    public FlowFactory(ViewModelState viewModelState, int kind) {
        this.kind = kind;
        this.model = viewModelState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelState viewModelState = this.model;
                MapFlow mapFlow = new MapFlow((StateFlow) viewModelState.sharedState.getValue(), viewModelState, 2);
                SharingStarted startPolicy = SharingStarted.Companion.getEagerly();
                List emptyConfig = kotlin.collections.CollectionsKt.emptyList();
                return FlowKt.stateIn(mapFlow, viewModelState.dispatcher, startPolicy, emptyConfig);
            case 1:
                // Keeps the items that are not WallpaperCategory, in their original order.
                return FlowKt.map(this.model.uiState(), (items, continuation) -> part((List) items, false));
            case 2:
                return FlowKt.map(this.model.uiState(), (items, continuation) -> part((List) items, true));
            case 3:
                ViewModelState viewModelState2 = this.model;
                return new MapFlow((StateFlow) viewModelState2.sharedState.getValue(), viewModelState2, 0);
            // Any kind other than 0 to 3, including 4, lands here and uses mapper kind 1.
            default:
                ViewModelState viewModelState3 = this.model;
                StateFlow upstream = (StateFlow) viewModelState3.sharedState.getValue();
                int mask = 5 ^ 1;
                return new MapFlow(upstream, viewModelState3, 1);
        }
    }

    /** The remixes (the items before the categories) or the categories of the mapped list. */
    private static List part(List items, boolean categories) {
        List result = new ArrayList();
        for (Object item : items) {
            // An item passes only when its category test equals the flag; e.g. [a, cat1, b] gives
            // [a, b] for false and [cat1] for true.
            if ((item instanceof WallpaperCategory) == categories) {
                result.add(item);
            }
        }
        return result;
    }
}
