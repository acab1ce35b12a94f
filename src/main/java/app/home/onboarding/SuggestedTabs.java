/*
 * Builds the suggested-tab filter chain on demand: two state flows for the liked and purchased
 * filters, a MergedFlow combining them, and two TransformedFlow stages on top. Each stage is a
 * kotlin lazy filled by SuggestedTabsProvider with its own variant. Later stages read earlier
 * ones, so the first read of displayFilters builds the whole chain once.
 */
package app.home.onboarding;

import app.home.tabs.TabType;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.resolution.Network2;

public final class SuggestedTabs {

    public static final String LIKED_KEY;

    public static final String PURCHASED_KEY;

    public final Network2 strings;

    public final Lazy likedFilter;

    public final Lazy purchasedFilter;

    public final Lazy mergedFilters;

    public final Lazy transformedFilters;

    public final Lazy displayFilters;

    static {
        TabType suggested = TabType.Suggested;
        LIKED_KEY = "liked";
        TabType suggestedAgain = TabType.Suggested;
        PURCHASED_KEY = "purchased";
    }

    public SuggestedTabs(Network2 stringProvider) {
        this.strings = stringProvider;
        int providerCount = 5 >> 0;
        this.likedFilter = LazyKt.lazy(new SuggestedTabsProvider(this, 0));
        this.purchasedFilter = LazyKt.lazy(new SuggestedTabsProvider(this, 1));
        this.mergedFilters = LazyKt.lazy(new SuggestedTabsProvider(this, 2));
        this.transformedFilters = LazyKt.lazy(new SuggestedTabsProvider(this, 3));
        this.displayFilters = LazyKt.lazy(new SuggestedTabsProvider(this, 4));
    }
}
