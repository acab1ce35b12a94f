/*
 * Holds the explore header's collaborators and two lazily built values. headerState comes from a
 * TaskRunner given this presenter, the artist repository, the analytics tracker and the feed
 * repository. viewSpecState comes from a LazyInitializer given this presenter. Neither is built
 * until its getValue is first called, and the constructor only stores references.
 */
package app.explore;

import app.artist.AnalyticsTracker;
import app.artist.TaskRunner;
import app.datastore.Analytics;
import app.flow8.ArtistRepository;
import kotlin.LazyKt;
import app.settings5.SettingsSource;
import app.artist.LazyInitializer;
import feed.FeedRepository;
import kotlin.Lazy;

public final class ExploreHeaderPresenter {
    public final Analytics analytics;
    public final Lazy headerState;
    public final SettingsSource navigator;
    public final Lazy screenPresenter;
    /**
     * ExploreHeaderUpdateContinuation reads this value as a PagingController, so that type must be
     * what the initializer produces.
     */
    public final Lazy viewSpecState;

    public ExploreHeaderPresenter(ArtistRepository artistRepository, FeedRepository feedRepository, Lazy screenPresenter, SettingsSource settingsSource, AnalyticsTracker analyticsTracker, Analytics analytics) {
        this.screenPresenter = screenPresenter;
        this.navigator = settingsSource;
        this.analytics = analytics;
        this.headerState = LazyKt.lazy(new TaskRunner(this, artistRepository, analyticsTracker, feedRepository, 3));
        this.viewSpecState = LazyKt.lazy(new LazyInitializer(this, 11));
    }
}
