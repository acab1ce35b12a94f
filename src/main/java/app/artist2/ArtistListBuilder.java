/*
 * Assembles the artist feed into one node. buildItems maps UI states into view nodes with 50-high
 * spacers between them and registers their view states with the visibility tracker. It then wraps
 * everything in a single FeedViewState node that also carries the scroll-state restore hook. Of
 * the injected collaborators, buildItems reads only the item cache and the config.
 */
package app.artist2;

import app.artist.ArtistViewStateMapper;
import app.artist.Config;
import app.artist.LayoutMetrics;
import app.artist.ScreenComposer;
import app.artist.ScreenRegistry;
import app.artist.WallpaperViewStateMapper;
import app.feed.FeedComposablesKt;
import app.feed.FeedScrollStateWrapper;
import app.feed.FeedState;
import app.feed.UpdateLastScrollStateEvent;
import app.feed.FeedViewState;
import app.feed.render.ViewNode;
import app.paywall.ui.PaywallButtons;
import app.resolution.Network2;
import app.spacer.SpacerViewState;
import visibility.VisibilityTracker;

import app.imagespec.ImageSpecFactory;

import cursors.Cursor2;

import proxy.ListBuilders;

import units.DpOptional;

import java.util.ArrayList;
import java.util.List;

public final class ArtistListBuilder {

    public final ScreenComposer artistMapper;

    public final ArtistViewStateMapper artistSource;

    public final LayoutMetrics artistLoader;

    public final WallpaperViewStateMapper artistFilter;

    public final Config artistResources;

    public final ImageSpecFactory imageLoader;

    public final Cursor2 itemCache;

    public final PaywallButtons placeholderProvider;

    public final Network2 analytics;

    public final ScreenRegistry pagingConfig;

    public ArtistListBuilder(ScreenComposer screenComposer, ArtistViewStateMapper artistViewStateMapper, LayoutMetrics layoutMetrics, WallpaperViewStateMapper wallpaperViewStateMapper, Config config, ImageSpecFactory crypto, Cursor2 cursor2, PaywallButtons paywallButtons, Network2 network2, ScreenRegistry screenRegistry) {
        this.artistMapper = screenComposer;
        this.artistSource = artistViewStateMapper;
        this.artistLoader = layoutMetrics;
        this.artistFilter = wallpaperViewStateMapper;
        this.artistResources = config;
        this.imageLoader = crypto;
        this.itemCache = cursor2;
        this.placeholderProvider = paywallButtons;
        this.analytics = network2;
        this.pagingConfig = screenRegistry;
    }

    /**
     * setItems receives exactly the view states of the nodes returned by mapItems, in the same
     * order, before the feed state is built around those nodes.
     */
    public final ViewNode buildItems(List uiStates, VisibilityTracker visibilityTracker, FeedScrollStateWrapper scrollStateWrapper) {
        // 6 - 6 + 56 - 6 evaluates to 50, so the spacer height is 50; no footer node is passed to
        // mapItems.
        ViewNode adSpacer = new ViewNode(new SpacerViewState(null, new DpOptional(6 - 6 + 56 - 6), false), FeedComposablesKt.DEFAULT_FLAGS, false);
        List<ViewNode> viewNodes = ListBuilders.mapItems(this.itemCache, uiStates, adSpacer, null, false, 108);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(viewNodes, 10));
        for (ViewNode viewNode : viewNodes) {
            arrayList.add(viewNode.getViewState());
        }
        visibilityTracker.setItems(arrayList);
        // If the wrapper has no update sink, the feed gets a null callback; otherwise each new
        // scroll state is wrapped in an UpdateLastScrollStateEvent and forwarded to the sink. The
        // starting position comes from getLastScrollState.
        return new ViewNode(new FeedViewState(
                this.artistResources.primaryLayout(), viewNodes, visibilityTracker, null, null, null, null,
                new FeedState(scrollStateWrapper.getLastScrollState(), scrollStateWrapper.getLastScrollStateUpdateSink() == null ? null : state -> (kotlin.Unit) scrollStateWrapper.getLastScrollStateUpdateSink().invoke(new UpdateLastScrollStateEvent(state)), null, null, null),
                0.0f, 760
        ));
    }
}
