package app.feed.state;

import app.artist.AnalyticsTracker;

import app.bucket.viewmodel.ScopedViewModel;

import app.collect.FeedCollector;

import app.flow12.Flow;

import app.flow12.SharedFlowState;

import app.flow12.StateFlow;

import app.flow8.ArtistRepository;

import app.wallpaper3.MappedFlow;

import widget.state.StateSource;

/**
 * Feed screen view model whose state combines the artist count flow with analytics events.
 */
public final class FeedViewModel extends ScopedViewModel implements StateSource {
    public final FeedDependencies deps;

    public final StateFlow state;

    public FeedViewModel(ArtistRepository artistRepository, FeedDependencies feedDeps, AnalyticsTracker analyticsTracker) {
        this.deps = feedDeps;
        StateFlow shareIn;
        // The state starts from the default transforms until the mapped flow emits.
        shareIn = stateIn(new MappedFlow((Flow) artistRepository.lazyArtistCount.getValue(), analyticsTracker.getEvents(), new FeedCollector(this, null, 3)), FeedTransforms.DEFAULT, false);

        this.state = shareIn;
    }

    @Override
    public final SharedFlowState flow() {
        return this.state;
    }
}
