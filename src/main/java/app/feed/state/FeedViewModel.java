/*
 * View model that turns artist and analytics data into one feed state stream. It combines the
 * artist count flow with analytics events, hands each pair to a FeedCollector bound to this view
 * model, and keeps the result as a StateFlow exposed through flow().
 */
package app.feed.state;

import app.artist.AnalyticsTracker;

import app.bucket.viewmodel.ScopedViewModel;

import app.collect.FeedCollector;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.flow.StateFlow;

import app.flow8.ArtistRepository;

import widget.state.StateSource;

public final class FeedViewModel extends ScopedViewModel implements StateSource {
    public final FeedDependencies deps;

    public final StateFlow state;

    public FeedViewModel(ArtistRepository artistRepository, FeedDependencies feedDeps, AnalyticsTracker analyticsTracker) {
        // deps is assigned before the flow is built, so the FeedCollector given this already finds
        // it set.
        this.deps = feedDeps;
        StateFlow shareIn;
        // Reading lazyArtistCount forces that lazy value here; combine emits once both sources
        // have emitted and again whenever either emits.
        shareIn = stateIn(FlowKt.combine((Flow) artistRepository.lazyArtistCount.getValue(), analyticsTracker.getEvents(), new FeedCollector(this, null, 3)), FeedTransforms.DEFAULT, false);

        this.state = shareIn;
    }

    @Override
    public final SharedFlow flow() {
        return this.state;
    }
}
