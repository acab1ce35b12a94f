package app.home.onboarding;

import hometab.HomeTab;

import app.render4.LazyFactory;

import strings.StringProvider;

/**
 * Holds the two suggested-tab filters as lazy flows that are combined and then transformed.
 */
public final class SuggestedTabs {

    public static final String LIKED_KEY;

    public static final String PURCHASED_KEY;

    public final StringProvider strings;

    public final xh.q_2 likedFilter;

    public final xh.q_2 purchasedFilter;

    public final xh.q_2 mergedFilters;

    public final xh.q_2 transformedFilters;

    public final xh.q_2 displayFilters;

    static {
        HomeTab suggested = HomeTab.Suggested;
        // The key strings are set directly; the HomeTab locals read here are not used.
        LIKED_KEY = "liked";
        HomeTab suggestedAgain = HomeTab.Suggested;
        PURCHASED_KEY = "purchased";
    }

    public SuggestedTabs(StringProvider stringProvider) {
        this.strings = stringProvider;
        int providerCount = 5 >> 0;
        // Every value is lazy, so none is built until first read, and each later one reads the
        // earlier ones.
        this.likedFilter = LazyFactory.lazy(new SuggestedTabsProvider(this, 0));
        this.purchasedFilter = LazyFactory.lazy(new SuggestedTabsProvider(this, 1));
        this.mergedFilters = LazyFactory.lazy(new SuggestedTabsProvider(this, 2));
        this.transformedFilters = LazyFactory.lazy(new SuggestedTabsProvider(this, 3));
        this.displayFilters = LazyFactory.lazy(new SuggestedTabsProvider(this, 4));
    }
}
