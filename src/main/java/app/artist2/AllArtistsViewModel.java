package app.artist2;

import app.artist.ArtistFlowSource;
import app.artist.ArtistProviders;
import app.artist.ScreenComposer;
import app.feed.FeedViewSpec;
import app.feed.FeedViewState;
import app.feed.render.ViewNode;
import app.navigation.FlowSource;
import app.paywall.ui.PaywallButtons;
import app.theme.CustomColor;

import app.navigation.ColorSource;

import combine.CombinedFlow;

import flows.MappedFlow;

import format.TextLimits;

import header.HeaderViewState;

import app.flow12.B0_2;
import app.flow12.l0_2;

import cursors.Cursor2;
import items.Cursor2Defaults;

import model.Artist;

import proxy.ListBuilders;

import app.flow8.ArtistRepository;
import repository.ArtistsPage;

import sizing.ItemSize;

import source.Screen;

import style.ItemStyle;

import styles.ItemStyles;

import viewmodel.BaseViewModel;

import widget.state.UiStateSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines the artist page, the theme color and an external flow into the UI state for the
 * all-artists screen.
 */
public final class AllArtistsViewModel extends BaseViewModel implements UiStateSource, FlowSource {

    public final ScreenComposer composer;
    public final ColorSource colorSource;
    public final xh.q_2 lazyFlow;
    public final l0_2 uiState;

    public AllArtistsViewModel(ArtistRepository repository, ScreenComposer composer, ColorSource colorSource, ArtistFlowSource flowSource) {
        this.composer = composer;
        this.colorSource = colorSource;
        // Created lazily, so nothing is built until the flow is first read.
        this.lazyFlow = ki.D_2.o(new ArtistProviders(this, 2));
        MappedFlow artistsFlow = new MappedFlow(repository.artistsFlow, 6);
        B0_2 colorFlow = colorSource.colorFlow();
        ij.i_2 sourceFlow = flowSource.flow();
        ij.i_2[] flows = new ij.i_2[3];
        int i = (0 ^ 3) & 0;
        flows[0] = artistsFlow;
        flows[1] = colorFlow;
        flows[2] = sourceFlow;
        // The initial value uses a null page, so the screen starts as ArtistsLoading with the
        // current color until the combined flow emits.
        this.uiState = stateIn(new CombinedFlow(14, flows, this), buildState(null, ((T.a_2) colorSource.colorFlow().getValue()).a), true);
    }

    @Override
    public final B0_2 getFlow() {
        // Reading the lazy value builds the flow on first access; later calls return the same
        // instance.
        return (B0_2) this.lazyFlow.getValue();
    }

    @Override
    public final B0_2 getUiState() {
        return this.uiState;
    }

    /**
     * A null page, or a page with null artists, gives ArtistsLoading; an empty artist list still
     * builds content, with no items.
     */
    public final ArtistsState buildState(ArtistsPage page, long color) {
        CustomColor customColor = new CustomColor(color);
        ScreenComposer screenComposer = this.composer;
        screenComposer.getClass();
        List artists;
        if (page != null) {
            artists = page.artists;
        } else {
            artists = null;
        }
        ArtistsState state;
        if (page != null && artists != null) {
            FeedViewSpec viewSpec = screenComposer.config.listViewSpec();
            Iterable iterable = (Iterable) artists;
            ArrayList items = new ArrayList<>(yh.p_2.G(iterable, 10));
            for (Artist artist : (Iterable<Artist>) iterable) {
                ItemStyle style = ItemStyles.DEFAULT;
                ItemSize size = screenComposer.imageSpecs.current();
                Screen screen = Screen.ArtistsArtist;
                // Each artist is mapped at the current image size and tagged with the artists
                // screen.
                items.add(screenComposer.itemMapper.map(artist, size, screen, false));
            }
            Cursor2.Companion.getClass();
            ViewNode spacer = Cursor2Defaults.SPACER;
            ViewNode footer = Cursor2Defaults.FOOTER;
            // Unlike the list builder, this call adds the shared footer node as well as the
            // spacer.
            ArrayList nodes = ListBuilders.mapItems(screenComposer.cursor, items, spacer, footer, true, 88);
            PaywallButtons buttons = screenComposer.paywallButtons;
            HeaderViewState header = new HeaderViewState(buttons.titleStyle(),
                    PaywallButtons.createText(buttons, TextLimits.ellipsize(screenComposer.strings.get("allArtists"), 30, null), null, null, 6), false, 0.0F, customColor, 28);
            header.toString();
            state = new ArtistsContent(new FeedViewState(viewSpec, nodes, null, header, null, null, null, null, 0.0F, 1008));
        } else {
            state = ArtistsLoading.INSTANCE;
        }
        return state;
    }
}
