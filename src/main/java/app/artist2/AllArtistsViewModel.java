/*
 * Drives the all-artists screen. The constructor merges three streams into one combined flow and
 * exposes it as the uiState state flow, starting from a loading state: the repository's artist
 * stream, the light fade brush color and the analytics tracker's events. buildState turns one
 * content page plus a packed color into either a loading marker or a feed content state. The
 * content state has a section header and one item per artist, and uses the shared ScreenComposer
 * for layout, item mapping and strings. The color scheme is a separate state flow, created lazily
 * on the first getColorScheme call.
 */
package app.artist2;

import app.artist.AnalyticsTracker;
import app.artist.ArtistProviders;
import app.artist.ScreenComposer;
import app.feed.FeedViewSpec;
import app.feed.FeedViewState;
import app.feed.render.ViewNode;
import app.navigation.ColorSchemeProvider;
import app.paywall.ui.PaywallButtons;
import app.theme.CustomColor;

import app.image.stream.FadeColors;

import combine.CombinedFlow;

import flows.MappedFlow;

import app.fontsize.TextPresetsKt;

import app.ui.section.SectionHeaderViewState;

import kotlinx.coroutines.flow.StateFlow;
import app.flow5.FlowMapper;

import cursors.Cursor2;
import items.Cursor2Defaults;

import app.artist3.Artist;

import proxy.ListBuilders;

import app.flow8.ArtistRepository;
import app.flow8.ArtistsContentResult;

import image.ImageViewSpec;

import app.destination.ImageDestination;

import kotlin.Lazy;

import kotlinx.coroutines.flow.Flow;

import app.bucket.viewmodel.ScopedViewModel;

import widget.state.UiStateSource;

import java.util.ArrayList;
import java.util.List;

public final class AllArtistsViewModel extends ScopedViewModel implements UiStateSource, ColorSchemeProvider {

    public final ScreenComposer composer;
    public final FadeColors colorSource;
    /**
     * Created once, on the first getValue call; getColorScheme casts that value to StateFlow.
     */
    public final Lazy lazyFlow;
    public final StateFlow uiState;

    public AllArtistsViewModel(ArtistRepository repository, ScreenComposer composer, FadeColors colorSource, AnalyticsTracker flowSource) {
        this.composer = composer;
        this.colorSource = colorSource;
        this.lazyFlow = kotlin.LazyKt.lazy(new ArtistProviders(this, 2));
        MappedFlow artistsFlow = new MappedFlow(repository.getArtistsFlow(), 6);
        StateFlow colorFlow = colorSource.getLightFadeBrush();
        Flow sourceFlow = flowSource.getEvents();
        // Fixed positions: index 0 holds the mapped artists, 1 the brush color, 2 the tracker
        // events.
        Flow[] flows = new Flow[3];
        int i = (0 ^ 3) & 0;
        flows[0] = artistsFlow;
        flows[1] = colorFlow;
        flows[2] = sourceFlow;
        // The seed value is buildState with a null page, which always yields ArtistsLoading,
        // tinted with the brush color current at construction; later values come from the combined
        // flow as its sources emit.
        this.uiState = stateIn(new CombinedFlow(14, flows, this), buildState(null, FlowMapper.colorValue(colorSource.getLightFadeBrush().getValue())), true);
    }

    @Override
    public final StateFlow getColorScheme() {
        return (StateFlow) this.lazyFlow.getValue();
    }

    @Override
    public final StateFlow getUiState() {
        return this.uiState;
    }

    /**
     * Returns ArtistsLoading unless both the page and its artist list are non-null; an empty list
     * still gives content, with a header and no artist items. The color is wrapped as a
     * CustomColor and applied to the section header only.
     */
    public final ArtistsState buildState(ArtistsContentResult page, long color) {
        CustomColor customColor = new CustomColor(color);
        ScreenComposer screenComposer = this.composer;
        screenComposer.getClass();
        List artists;
        if (page != null) {
            artists = page.getArtists();
        } else {
            artists = null;
        }
        ArtistsState state;
        if (page != null && artists != null) {
            FeedViewSpec viewSpec = screenComposer.getGridSpec().primaryLayout();
            Iterable iterable = (Iterable) artists;
            // Pre-sizes to the artist count when the list is a Collection, otherwise to 10.
            ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Artist artist : (Iterable<Artist>) iterable) {
                ArtistPreviewViewSpec style = ArtistPreviewViewSpec.DEFAULT;
                ImageViewSpec size = screenComposer.getClickHandler().artistHeader();
                ImageDestination screen = ImageDestination.ArtistsArtist;
                // Every artist gets the same artist-header image spec and the ArtistsArtist
                // destination; its ArtistState carries only the artist, with the other two values
                // null.
                items.add(screenComposer.getCollectionItemMapper().artistPage(new app.artistmodel.ArtistState(artist, null, null), size, screen, false));
            }
            Cursor2.Companion.getClass();
            ViewNode spacer = Cursor2Defaults.SPACER;
            ViewNode footer = Cursor2Defaults.FOOTER;
            // Interleaves the mapped artist items with the default spacer and footer nodes through
            // the feed assembler.
            ArrayList nodes = ListBuilders.mapItems(screenComposer.getFeedAssembler(), items, spacer, footer, true, 88);
            PaywallButtons buttons = screenComposer.getComponentFactory();
            // The header headline is the localized "allArtists" string, styled with the component
            // factory's section style.
            SectionHeaderViewState header = new SectionHeaderViewState(buttons.sectionStyle(),
                    PaywallButtons.buildLabelRow(buttons, TextPresetsKt.createHeadline(screenComposer.getStrings().getString("allArtists"), null), null, null, 6), false, 0.0F, customColor);
            header.toString();
            state = new ArtistsContent(new FeedViewState(viewSpec, nodes, null, header, null, null, null, null, 0.0F, 1008));
        } else {
            state = ArtistsLoading.INSTANCE;
        }
        return state;
    }
}
