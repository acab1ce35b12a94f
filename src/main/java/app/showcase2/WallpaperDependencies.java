/*
 * Bundles the view model's collaborators into one holder. The constructor stores thirteen of them
 * in public final fields, so the set is fixed once built and callers read the fields directly,
 * without getters.
 */
package app.showcase2;

import app.artist.ArtistViewStateMapper;
import app.artist.Config;
import app.artist.LayoutMetrics;
import app.artist.ScreenComposer;
import app.artist.ScreenRegistry;
import app.artist.WallpaperViewStateMapper;
import app.imagespec.ImageSpecFactory;
import app.paywall.ui.PaywallButtons;
import app.screen2.SettingsRegistry;
import app.flow2.AppRepository;
import app.resolution.Network2;
import app.rewardad.video.CacheStore;
import app.screen.ScreenPresenter;
import app.settings5.SettingsSource;

final public class WallpaperDependencies {
    public final ScreenComposer wallpaperRepository;

    public final ArtistViewStateMapper settingsStore;

    public final ScreenRegistry cacheStore;

    public final Config imageLoader;

    public final LayoutMetrics networkClient;

    public final WallpaperViewStateMapper analytics;

    public final ImageSpecFactory clock;

    public final SettingsSource logger;

    public final PaywallButtons dispatcher;

    public final Network2 resourceProvider;

    public final SettingsRegistry navigator;

    public final AppRepository permissions;

    public final CacheStore preferences;

    public WallpaperDependencies(
        ScreenComposer wallpaperRepository,
        ArtistViewStateMapper settingsStore,
        ScreenRegistry cacheStore,
        Config imageLoader,
        LayoutMetrics networkClient,
        WallpaperViewStateMapper analytics,
        ImageSpecFactory clock,
        ScreenPresenter screenPresenter,
        SettingsSource logger,
        PaywallButtons dispatcher,
        Network2 resourceProvider,
        SettingsRegistry navigator,
        AppRepository permissions,
        CacheStore preferences,
        kotlinx.coroutines.CoroutineScope coroutineDispatcher
    ) {
        // Arguments are stored as given with no null checks, so a null collaborator stays null in
        // its field. The order of these assignments has no effect, because no field depends on
        // another.
        this.wallpaperRepository = wallpaperRepository;
        this.settingsStore = settingsStore;
        this.cacheStore = cacheStore;
        this.imageLoader = imageLoader;
        this.networkClient = networkClient;
        this.analytics = analytics;
        this.clock = clock;
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.permissions = permissions;
        this.preferences = preferences;
    }
}
