/*
 * Builds the state of a connections screen from artist and wallpaper data. The constructor
 * combines artist updates with tracker events through a SuspendAction transform and shares the
 * result as a StateFlow, exposed by flow(). buildState turns one content result into either
 * ConnectionsEmpty or a Success. A Success holds a search toolbar and three tabs (following,
 * favorites and wallpapers), each showing a list section or a placeholder when it has no items.
 */
package widget.connections;

import app.artist.AnalyticsTracker;
import app.artist.ScreenComposer;
import app.artist.WallpaperViewStateMapper;
import app.artist3.ArtistItem;
import app.bucket.viewmodel.ScopedViewModel;
import app.compose.ToolbarViewState;
import app.content.id.WallpaperRemixParallax;
import app.feed.FeedComposablesKt;
import app.feed.FeedViewViewSpecDefault;
import app.feed.render.ViewNode;
import app.flow2.SuspendAction;
import app.flow8.ArtistRepository;
import app.flow8.ConnectionsContentResult;
import app.fontsize.TextPresetsKt;
import app.paywall.ui.PaywallButtons;
import app.tabs.Indicator;
import app.tabs.TabViewState;
import app.tabs.TabsState;
import app.theme.BackgroundColor;
import app.theme.ColorToken;
import app.content.connections.ConnectionType;
import app.artistmodel.ArtistState;
import app.text.TextBuildersKt;
import ui.edgefade.NoDataViewState;
import widget.state.StateSource;

import kotlinx.coroutines.flow.FlowKt;
import app.artist3.Artist;
import app.destination.ImageDestination;
import app.theme.DefaultColorToken;
import typography.TextStyle;

import app.flow11.FollowState;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionsPresenter extends ScopedViewModel implements StateSource {
    /**
     * Connection type whose ordinal is passed to TabsState. A null value counts as ordinal 0.
     */
    public final ConnectionType mode;
    /**
     * Supplies the mappers, strings, click handlers and builders used by buildState.
     */
    public final ScreenComposer context;
    public final StateFlow stateFlow;

    public ConnectionsPresenter(ConnectionType configValueSource, ArtistRepository artistRepository, AnalyticsTracker analyticsTracker, ScreenComposer configProvider) {
        this.mode = configValueSource;
        this.context = configProvider;
        // The StateFlow starts from buildState(null), which is always ConnectionsEmpty, so
        // observers get a value before the combined sources emit. mode and context are assigned
        // first because buildState reads both fields.
        StateFlow stateIn = stateIn(FlowKt.combine(artistRepository.observeArtistUpdates(), analyticsTracker.getEvents(), new SuspendAction(this, null, 6)), this.buildState(null), false);
        this.stateFlow = stateIn;
    }

    @Override
    public final SharedFlow flow() {
        return this.stateFlow;
    }

    public final ConnectionsState buildState(ConnectionsContentResult connectionsData) {
        int ordinal;
        ConnectionType configValueSource = this.mode;
        if (configValueSource != null) {
            ordinal = configValueSource.ordinal();
        } else {
            ordinal = 0;
        }
        // Both TabsState branches use this value. For example, ordinal 2 is the position of the
        // wallpapers tab in the artists, favorites, wallpapers order used below.
        int mode = ordinal;
        ScreenComposer context = this.context;
        // Without content, the shared ConnectionsEmpty instance is returned and no views are
        // built.
        if (connectionsData == null) {
            return ConnectionsEmpty.instance;
        }
        Indicator tabIndicator = Indicator.defaultIndicatorShape();
        WallpaperViewStateMapper collectionItemMapper = context.getCollectionItemMapper();
        // One spacing node, sized to the tab container height, is passed to every tab section
        // built below.
        ViewNode tabSpacing = collectionItemMapper.spacing(tabIndicator.getTabContainerHeight());
        Object wallpapers = connectionsData.getArtists();
        List wallpaperPages = null;
        if (wallpapers != null) {
            // The list is presized to the input's size when it is a Collection, otherwise to 10.
            // Each artist becomes a page with a FollowState built from its id and the flags true
            // and false, linked to the artist header click handler.
            ArrayList artistPages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers, 10));
            for (Artist obj : (Iterable<Artist>) wallpapers) {
                artistPages.add(collectionItemMapper.artistPage(new ArtistState(obj, new FollowState(obj.getId(), true, false), null), this.context.getClickHandler().artistHeader(), ImageDestination.ConnectionsArtist, true));
            }
            // An empty result is treated like a missing one, so zero artists yield a one-item list
            // holding the placeholder text rather than an empty section.
            if (!artistPages.isEmpty()) {
                wallpaperPages = artistPages;
            }
        }
        if (wallpaperPages == null) {
            wallpaperPages = CollectionsKt.listOf(context.buildEmptyText("TODO: Add dedicated \"no followers\" UI"));
        }
        // The artist section is built with false as the third argument, while both wallpaper
        // sections pass true.
        ViewNode followingTabSection = ScreenComposer.buildSection(context, wallpaperPages, false, tabSpacing);
        ColorToken selectedColor = DefaultColorToken.INSTANCE;
        // Each tab gets two label rows for the same string: one styled as an active subheading,
        // one as link text.
        TabViewState artistConnections = new TabViewState(PaywallButtons.buildLabelRow(context.getComponentFactory(), TextPresetsKt.createSubheadingActive(context.getStrings().getString("following"), null, null, null), null, null, 6), PaywallButtons.buildLabelRow(context.getComponentFactory(), TextBuildersKt.linkText(context.getStrings().getString("following")), null, null, 6), followingTabSection, selectedColor, null);
        // Wallpapers follow the same pattern as artists: one page per item carrying its remix id,
        // and placeholder text when the list is null or empty.
        Object wallpapers2 = connectionsData.getWallpapers();
        List wallpaperPages2 = null;
        if (wallpapers2 != null) {
            ArrayList unlockedWallpaperPages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers2, 10));
            for (WallpaperRemixParallax obj2 : (Iterable<WallpaperRemixParallax>) wallpapers2) {
                unlockedWallpaperPages.add(collectionItemMapper.wallpaperPage(obj2, false, ImageDestination.ConnectionsWallpaper, false, obj2.remixId()));
            }
            if (!unlockedWallpaperPages.isEmpty()) {
                wallpaperPages2 = unlockedWallpaperPages;
            }
        }
        if (wallpaperPages2 == null) {
            wallpaperPages2 = CollectionsKt.listOf(context.buildEmptyText("TODO: Add dedicated \"no unlocked wallpapers\" UI"));
        }
        ViewNode favoritesTabSection = ScreenComposer.buildSection(context, wallpaperPages2, true, tabSpacing);
        TabViewState wallpaperConnections = new TabViewState(PaywallButtons.buildLabelRow(context.getComponentFactory(), TextPresetsKt.createSubheadingActive(context.getStrings().getString("wallpapers"), null, null, null), null, null, 6), PaywallButtons.buildLabelRow(context.getComponentFactory(), TextBuildersKt.linkText(context.getStrings().getString("wallpapers")), null, null, 6), favoritesTabSection, selectedColor, null);
        // Favorites decide which return path runs. A non-empty list returns early with a list
        // section, while null or empty falls through to the empty-state branch below.
        List followers = connectionsData.getFavorites();
        if (followers != null) {
            Object wallpapers3 = followers;
            ArrayList favoritePages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers3, 10));
            for (WallpaperRemixParallax obj3 : (Iterable<WallpaperRemixParallax>) wallpapers3) {
                favoritePages.add(collectionItemMapper.wallpaperPage(obj3, false, ImageDestination.ConnectionsWallpaper, false, obj3.remixId()));
            }
            // Setting the empty list to null lets a single null check route both null and empty
            // favorites to the fallback.
            if (favoritePages.isEmpty()) {
                favoritePages = null;
            }
            List list = favoritePages;
            if (list != null) {
                ViewNode favoritesTabSection2 = ScreenComposer.buildSection(context, list, true, tabSpacing);
                TabViewState executeTransaction = new TabViewState(PaywallButtons.buildLabelRow(context.getComponentFactory(), TextPresetsKt.createSubheadingActive(context.getStrings().getString("favorites"), null, null, null), null, null, 6), PaywallButtons.buildLabelRow(context.getComponentFactory(), TextBuildersKt.linkText(context.getStrings().getString("favorites")), null, null, 6), favoritesTabSection2, selectedColor, null);
                // Tabs are ordered artists, favorites, wallpapers, regardless of the order they
                // were built in.
                List tabs = CollectionsKt.listOf((Object[]) new TabViewState[]{artistConnections, executeTransaction, wallpaperConnections});
                TabsState tabsState = new TabsState(Indicator.defaultIndicatorShape(), tabs, mode, null, selectedColor);
                ToolbarViewState searchBar = context.buildSearchBar(context.getStrings().getString("connections"), BackgroundColor.INSTANCE);
                return new Success(searchBar, tabsState);
            }
        }
        // No favorites: the favorites tab shows the empty-state view instead of a list.
        NoDataViewState state = context.buildNoFavoritesState();
        FeedViewViewSpecDefault viewSpec = FeedComposablesKt.DEFAULT_FLAGS;
        // The empty-state view is wrapped directly in a ViewNode with the default flags instead of
        // going through buildSection, so it gets no tabSpacing.
        ViewNode favoritesTabSection3 = new ViewNode(state, viewSpec, false);
        TabViewState executeTransaction2 = new TabViewState(PaywallButtons.buildLabelRow(context.getComponentFactory(), TextPresetsKt.createSubheadingActive(context.getStrings().getString("favorites"), null, null, null), null, null, 6), PaywallButtons.buildLabelRow(context.getComponentFactory(), TextBuildersKt.linkText(context.getStrings().getString("favorites")), null, null, 6), favoritesTabSection3, selectedColor, null);
        // Same tab order and indicator setup as the early-return branch above; only the favorites
        // content differs.
        List tabs = CollectionsKt.listOf((Object[]) new TabViewState[]{artistConnections, executeTransaction2, wallpaperConnections});
        TabsState tabsState2 = new TabsState(Indicator.defaultIndicatorShape(), tabs, mode, null, selectedColor);
        ToolbarViewState searchBar = context.buildSearchBar(context.getStrings().getString("connections"), BackgroundColor.INSTANCE);
        return new Success(searchBar, tabsState2);
    }
}
