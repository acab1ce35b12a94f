package widget.connections;

import app.artist.AnalyticsTracker;
import app.artist.ScreenComposer;
import app.artist.WallpaperViewStateMapper;
import app.artist3.ArtistItem;
import app.bucket.viewmodel.ScopedViewModel;
import app.compose.SearchBar;
import app.content.id.BooleanConfigContinuation4;
import app.feed.FeedComposablesKt;
import app.feed.FeedViewViewSpecDefault;
import app.feed.render.ViewNode;
import app.flow2.SuspendAction;
import app.flow8.ArtistRepository;
import app.flow8.ConnectionsData;
import app.fontsize.TextPresets;
import app.paywall.ui.PaywallButtons;
import app.tabs.Indicator;
import app.tabs.TabViewState;
import app.tabs.TabsState;
import app.theme.BackgroundToken;
import app.theme.ColorToken;
import app.ui.common.ComposeHelpers;
import app.util.CommonUtils2;
import ads.inline.UiUtils;
import ui.edgefade.NoDataViewState;
import widget.state.StateSource;

import app.wallpaper3.MappedFlow;
import events.AnalyticsEvent;
import origin.ItemOrigin;
import tracking.ArtistAnalytics;
import typography.TextStyle;

import proto.ProtoWallpaper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the connections screen state from artist updates and analytics events, and exposes it as
 * a state flow.
 */
public final class ConnectionsPresenter extends ScopedViewModel implements StateSource {
    public final ConfigValueSource mode;
    public final ScreenComposer context;
    public final StateFlow stateFlow;

    public ConnectionsPresenter(ConfigValueSource configValueSource, ArtistRepository artistRepository, AnalyticsTracker analyticsTracker, ScreenComposer configProvider) {
        this.mode = configValueSource;
        this.context = configProvider;
        // The initial value is buildState(null), which is the empty state, until the mapped flow
        // produces data.
        StateFlow stateIn = stateIn(new MappedFlow(artistRepository.observeArtistUpdates(), analyticsTracker.getEvents(), new SuspendAction(this, null, 6)), this.buildState(null), false);
        this.stateFlow = stateIn;
    }

    @Override
    public final SharedFlow flow() {
        return this.stateFlow;
    }

    /**
     * Maps connection data to a screen state; null data gives ConnectionsEmpty, otherwise a
     * Success with three tabs.
     */
    public final ConnectionsState buildState(ConnectionsData connectionsData) {
        int ordinal;
        ConfigValueSource configValueSource = this.mode;
        if (configValueSource != null) {
            // The selected tab index comes from the ordinal of the config value; a null config
            // selects tab 0.
            ordinal = configValueSource.ordinal();
        } else {
            ordinal = 0;
        }
        int mode = ordinal;
        ScreenComposer context = this.context;
        if (connectionsData == null) {
            // The check comes after the mode is read, but nothing is built for null data.
            return ConnectionsEmpty.instance;
        }
        Indicator tabIndicator = ComposeHelpers.defaultIndicatorShape(context.themeResolver);
        WallpaperViewStateMapper collectionItemMapper = context.collectionItemMapper;
        ViewNode tabSpacing = collectionItemMapper.spacing(tabIndicator.tabContainerHeight);
        Object wallpapers = connectionsData.artists;
        List wallpaperPages = null;
        if (wallpapers != null) {
            // The list size defaults to 10 when the source is not a Collection.
            ArrayList artistPages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers, 10));
            for (ArtistItem obj : (Iterable<ArtistItem>) wallpapers) {
                AnalyticsEvent event = ArtistAnalytics.tracker;
                artistPages.add(collectionItemMapper.artistPage(obj, this.context.accountRepository.observeArtistUpdates(), ItemOrigin.ConnectionsArtist, true));
            }
            // An empty result is treated as missing so that the placeholder header is used.
            if (!artistPages.isEmpty()) {
                wallpaperPages = artistPages;
            }
        }
        if (wallpaperPages == null) {
            wallpaperPages = CommonUtils2.singletonListOf(context.buildTextHeader("TODO: Add dedicated \"no followers\" UI"));
        }
        // The false flag differs from the wallpaper sections, which pass true.
        ViewNode followingTabSection = ScreenComposer.buildSection(context, wallpaperPages, false, tabSpacing);
        ColorToken selectedColor = ColorToken.DEFAULT;
        TabViewState artistConnections = new TabViewState(PaywallButtons.buildLabelRow(context.componentFactory, TextPresets.createSubheadingActive(context.strings.getString("following"), TextStyle.DEFAULT, null, null, 60), null, null, 6), PaywallButtons.buildLabelRow(context.componentFactory, UiUtils.createLinkText(context.strings.getString("following")), null, null, 6), followingTabSection, selectedColor, null, 16);
        Object wallpapers2 = connectionsData.wallpapers;
        List wallpaperPages2 = null;
        if (wallpapers2 != null) {
            ArrayList unlockedWallpaperPages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers2, 10));
            for (BooleanConfigContinuation4 obj2 : (Iterable<BooleanConfigContinuation4>) wallpapers2) {
                unlockedWallpaperPages.add(ProtoWallpaper.toPage(collectionItemMapper, obj2, false, ItemOrigin.ConnectionsWallpaper, false, 24));
            }
            if (!unlockedWallpaperPages.isEmpty()) {
                wallpaperPages2 = unlockedWallpaperPages;
            }
        }
        if (wallpaperPages2 == null) {
            wallpaperPages2 = CommonUtils2.singletonListOf(context.buildTextHeader("TODO: Add dedicated \"no unlocked wallpapers\" UI"));
        }
        ViewNode favoritesTabSection = ScreenComposer.buildSection(context, wallpaperPages2, true, tabSpacing);
        TabViewState wallpaperConnections = new TabViewState(PaywallButtons.buildLabelRow(context.componentFactory, TextPresets.createSubheadingActive(context.strings.getString("wallpapers"), TextStyle.DEFAULT, null, null, 60), null, null, 6), PaywallButtons.buildLabelRow(context.componentFactory, UiUtils.createLinkText(context.strings.getString("wallpapers")), null, null, 6), favoritesTabSection, selectedColor, null, 16);
        List followers = connectionsData.favorites;
        if (followers != null) {
            Object wallpapers3 = followers;
            ArrayList favoritePages = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) wallpapers3, 10));
            for (BooleanConfigContinuation4 obj3 : (Iterable<BooleanConfigContinuation4>) wallpapers3) {
                favoritePages.add(ProtoWallpaper.toPage(collectionItemMapper, obj3, false, ItemOrigin.ConnectionsWallpaper, false, 24));
            }
            // No favorite pages makes this null, which falls through to the empty-state favorites
            // tab below.
            if (favoritePages.isEmpty()) {
                favoritePages = null;
            }
            List list = favoritePages;
            if (list != null) {
                ViewNode favoritesTabSection2 = ScreenComposer.buildSection(context, list, true, tabSpacing);
                TabViewState executeTransaction = new TabViewState(PaywallButtons.buildLabelRow(context.componentFactory, TextPresets.createSubheadingActive(context.strings.getString("favorites"), TextStyle.DEFAULT, null, null, 60), null, null, 6), PaywallButtons.buildLabelRow(context.componentFactory, UiUtils.createLinkText(context.strings.getString("favorites")), null, null, 6), favoritesTabSection2, selectedColor, null, 16);
                // Tab order is following, favorites, wallpapers; the mode ordinal indexes into
                // this order.
                List tabs = CollectionsKt.listOf((Object[]) new TabViewState[]{artistConnections, executeTransaction, wallpaperConnections});
                TabsState tabsState = new TabsState(ComposeHelpers.defaultIndicatorShape(context.themeResolver), tabs, mode, null, selectedColor);
                SearchBar searchBar = context.buildSearchBar(context.strings.getString("connections"), BackgroundToken.DEFAULT);
                return new Success(searchBar, tabsState);
            }
        }
        // No favorites: the favorites tab shows the empty-state view instead of a list.
        NoDataViewState state = context.buildNoFavoritesState();
        FeedViewViewSpecDefault viewSpec = FeedComposablesKt.DEFAULT_FLAGS;
        // The empty view is wrapped directly in a ViewNode with the default flags and without tab
        // spacing, unlike the other sections.
        ViewNode favoritesTabSection3 = new ViewNode(state, viewSpec, false);
        TabViewState executeTransaction2 = new TabViewState(PaywallButtons.buildLabelRow(context.componentFactory, TextPresets.createSubheadingActive(context.strings.getString("favorites"), TextStyle.DEFAULT, null, null, 60), null, null, 6), PaywallButtons.buildLabelRow(context.componentFactory, UiUtils.createLinkText(context.strings.getString("favorites")), null, null, 6), favoritesTabSection3, selectedColor, null, 16);
        // Same tab order as the populated branch, so the selected index keeps its meaning.
        List tabs = CollectionsKt.listOf((Object[]) new TabViewState[]{artistConnections, executeTransaction2, wallpaperConnections});
        TabsState tabsState2 = new TabsState(ComposeHelpers.defaultIndicatorShape(context.themeResolver), tabs, mode, null, selectedColor);
        SearchBar searchBar = context.buildSearchBar(context.strings.getString("connections"), BackgroundToken.DEFAULT);
        return new Success(searchBar, tabsState2);
    }
}
