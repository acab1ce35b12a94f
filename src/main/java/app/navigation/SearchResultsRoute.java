/*
 * Route for the search results screen at path search-results, held as SEARCH_RESULTS, with null
 * passed for the arguments factory, argument name and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class SearchResultsRoute extends NavRoute {
    public static final SearchResultsRoute SEARCH_RESULTS = new SearchResultsRoute(
            "search-results",
            null,
            null,
            null,
            false,
            126
    );

    public SearchResultsRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * The class has no state of its own, so all instances are equal and share the constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchResultsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1285398387;
    }

    @Override
    public String toString() {
        return "SearchResults";
    }
}
