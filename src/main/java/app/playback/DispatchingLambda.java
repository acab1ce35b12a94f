/*
 * Stores a kind number, changed flags and four captured objects in fields typed Object, and when
 * invoked with a Composer casts those objects to the types one render function needs and calls it.
 * Kinds 0 through 28 each pick a distinct function, and any other value falls to renderFolderList.
 * Because the casts depend only on kind, whoever constructs an instance must put each object in
 * the field that kind reads; a mismatch shows up only at invoke time as a ClassCastException.
 * Every branch sets the lowest bit of the captured flags before updateChangedFlags and returns
 * Unit.INSTANCE.
 */
package app.playback;

import animation.AnimatedSnapshot;
import app.artist2.ArtistPreviewViewSpecOnboarding;
import app.artist2.ArtistPreviewViewState;
import app.artist2.ArtistSuccessState;
import app.artist2.ArtistToolbarViewSpec;
import app.artist2.ArtistToolbarViewState;
import app.collection.viewstate.CollectionBundle;
import app.collection.viewstate.CollectionScreenState;
import app.collection.viewstate.LockedViewState;
import app.feed.FeedComposablesKt;
import app.feed.FeedRow;
import app.feed.FeedViewSpec;
import app.feed.render.ItemSorter;
import app.feed.render.SessionState;
import app.flow12.Flow;
import app.flow12.SettingFlow;
import app.flow12.SharedFlowState;
import app.folder.FolderSpec;
import app.folder.FolderToolbarViewState;
import app.image.Playback;
import app.profile.ProfileImageViewState;
import app.render.Render;
import app.render3.RenderHelpers;
import app.screen.AppViewState;
import app.showcase2.WallpaperDetailItem;
import app.showcase2.WallpaperDetailViewSpec;
import app.showcase2.WallpaperPreviewSpec;
import app.showcase2.WallpaperSection;
import app.showcase2.WallpaperShowcaseViewSpec;
import app.tabs.TabsSpec;
import app.tabs.TabsState;
import app.bottomsheet.ModalBottomSheetViewState;
import app.ui.compose.MenuItem;
import app.ui.compose.MenuItemModel;
import app.fontsize.TextDescriber;
import app.ui.screen.ScreenComposables;
import app.ui.support.ComposeSupport;
import composeui.ThemeColors;

import androidx.media3.exoplayer.ExoPlayer;

import artistviews.ArtistRenderer;

import bottomsheet.SheetConfig;

import composer.ComposeUtils;
import composer.Composer;

import core.Unit;

import feedconfig.FeedConfig;

import folderviews.FolderRenderer;

import functions.Function0;
import functions.Function2;

import helpers.ComposeHelpers;

import items.ItemCollection;

import locked.LockedViewRenderer;

import modifiers.Arrangement;
import modifiers.Modifier;

import navgraphs.NavGraph;

import navigation.NavigationRoute;

import player.PlayerComposables;

import proto.ProtoRenderer;

import scopes.Provider;
import scopes.ScopeHolder;

import screens.ScreenRenderer;

import scrolling.ScrollSnapshot;

import sections.SectionSpec;

import sheets.SheetState;

import tabviews.TabRenderer;

/**
 * Composable lambda whose kind selects which render function is re-invoked with the captured arguments.
 */
public final class DispatchingLambda implements Function2 {
    /**
     * Cast to Render in most kinds; kind 8 reads it as a ScrollSnapshot, kind 9 as a FeedConfig,
     * kind 13 as a SharedFlowState and kind 19 as an ExoPlayer.
     */
    public final Object context;
    /**
     * Fixed at construction, so one instance always replays the same render function.
     */
    public final int kind;
    /**
     * Usually a Modifier, but kind 7 reads a FeedRow, kinds 8 and 9 an ItemCollection, kinds 11
     * and 12 an AppViewState, kind 14 a SheetState, kind 15 a TextDescriber, kind 21 a
     * CollectionScreenState, kind 22 a LockedViewState and kind 24 a CollectionBundle.
     */
    public final Object callback;
    /**
     * Changed flags from the original call; invoke never modifies this field but derives a new
     * value from it on each call.
     */
    public final int flags;
    /**
     * Main data for the chosen function; kind 8 and the default branch accept any List here, while
     * kind 9 needs an ArrayList specifically.
     */
    public final Object payload;
    /**
     * Secondary data whose type varies the most across kinds: for example kind 5 needs an
     * ArrayList, kind 14 a Function0 and kind 19 a String.
     */
    public final Object extra;

    /**
     * Always produces kind 23, with the scope holder in payload and the locked view state in
     * extra, exactly where that branch casts them back from.
     */
    public DispatchingLambda(ScopeHolder scopeHolder, Render render, LockedViewState lockedViewState, Modifier modifier, int i) {
        this.kind = 23;
        this.payload = scopeHolder;
        this.context = render;
        this.extra = lockedViewState;
        this.callback = modifier;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // There is no range check on kind; values above 28 or below 0 reach the default branch
        // instead of failing.
        switch (this.kind) {
            case 0:
                // Each branch starts the same way: the Composer cast, then unboxing the second
                // argument, which throws NullPointerException if it is null.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the captured flags sets the lowest bit before conversion, so flags
                // 0x10 become 0x11 and already odd flags stay as they are; the stored field is
                // left unchanged.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.callback;
                Arrangement arrangement = (Arrangement) this.extra;
                // Kind 0 needs a WallpaperSection in payload and an Arrangement in extra, passed
                // after the Modifier.
                ComposeHelpers.renderSection((Render) this.context, (WallpaperSection) this.payload, modifier, arrangement, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                WallpaperDetailViewSpec wallpaperDetailViewSpec = (WallpaperDetailViewSpec) this.payload;
                WallpaperDetailItem wallpaperDetailItem = (WallpaperDetailItem) this.extra;
                Modifier modifier2 = (Modifier) this.callback;
                // Kind 1 needs a WallpaperDetailViewSpec in payload and a WallpaperDetailItem in
                // extra.
                ScreenComposables.renderDetailCard((Render) this.context, wallpaperDetailViewSpec, wallpaperDetailItem, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 2 passes payload, a ThemeColors, ahead of the Render, and the Modifier
                // before the WallpaperPreviewSpec held in extra.
                ScreenComposables.renderAsyncImage((ThemeColors) this.payload, (Render) this.context, (Modifier) this.callback, (WallpaperPreviewSpec) this.extra, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.flags | 1);
                WallpaperShowcaseViewSpec wallpaperShowcaseViewSpec = (WallpaperShowcaseViewSpec) this.extra;
                Modifier modifier3 = (Modifier) this.callback;
                // Kind 3 needs a WallpaperPreviewSpec in payload and a WallpaperShowcaseViewSpec
                // in extra.
                ScreenComposables.renderPreviewLayout((Render) this.context, (WallpaperPreviewSpec) this.payload, wallpaperShowcaseViewSpec, modifier3, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = ComposeUtils.updateChangedFlags(this.flags | 1);
                MenuItemModel menuItemModel = (MenuItemModel) this.extra;
                Modifier modifier4 = (Modifier) this.callback;
                // Kind 4 keeps the showcase spec in payload instead, with a MenuItemModel in
                // extra.
                ScreenComposables.renderHeader((Render) this.context, (WallpaperShowcaseViewSpec) this.payload, menuItemModel, modifier4, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = ComposeUtils.updateChangedFlags(this.flags | 1);
                WallpaperDetailViewSpec wallpaperDetailViewSpec2 = (WallpaperDetailViewSpec) this.payload;
                java.util.ArrayList list = (java.util.ArrayList) this.extra;
                Modifier modifier5 = (Modifier) this.callback;
                // Kind 5 casts extra to ArrayList, so any other List implementation throws here.
                ScreenComposables.renderDetailList((Render) this.context, wallpaperDetailViewSpec2, list, modifier5, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = ComposeUtils.updateChangedFlags(this.flags | 1);
                WallpaperSection wallpaperSection = (WallpaperSection) this.payload;
                Modifier modifier6 = (Modifier) this.callback;
                // Kind 6 reads the showcase spec from extra and the section from payload, matching
                // the dedicated constructor that builds this kind.
                ScreenComposables.renderSingleDetail((Render) this.context, (WallpaperShowcaseViewSpec) this.extra, wallpaperSection, modifier6, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 7 passes no Modifier at all: callback holds a FeedRow and extra a
                // FeedConfig.
                FeedComposablesKt.renderFeedGrid((Render) this.context, (FeedViewSpec) this.payload, (FeedRow) this.callback, (FeedConfig) this.extra, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 8 needs a ScrollSnapshot as context, which only the fully untyped
                // constructor can store.
                FeedComposablesKt.trackViewsVisibility((ScrollSnapshot) this.context, (java.util.List) this.payload, (ItemCollection) this.callback, (ItemSorter) this.extra, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = ComposeUtils.updateChangedFlags(this.flags | 1);
                java.util.ArrayList list2 = (java.util.ArrayList) this.payload;
                // Unlike kind 8, kind 9 requires payload to be an ArrayList, and its context is a
                // FeedConfig rather than a Render.
                FeedComposablesKt.renderVisibleViews((FeedConfig) this.context, list2, (ItemCollection) this.callback, (ItemSorter) this.extra, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 10 passes the Modifier second, before the MenuItem in payload and the
                // SessionState in extra.
                ComposeHelpers.renderOptionalItem((Render) this.context, (Modifier) this.callback, (MenuItem) this.payload, (SessionState) this.extra, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kinds 11 and 12 share a layout, an AppViewState in callback and a Flow in extra;
                // they differ in payload, a NavigationRoute here and a NavGraph in kind 12.
                RenderHelpers.renderNavigationScreen((Render) this.context, (NavigationRoute) this.payload, (AppViewState) this.callback, (Flow) this.extra, composer12, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ScreenRenderer.renderScreen((Render) this.context, (NavGraph) this.payload, (AppViewState) this.callback, (Flow) this.extra, composer13, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Context and extra are both SharedFlowState, so the casts cannot catch them being
                // stored in swapped order.
                ComposeHelpers.renderSettingFlow((SharedFlowState) this.context, (SettingFlow) this.payload, (Modifier) this.callback, (SharedFlowState) this.extra, composer14, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags15 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 14 forwards the Render, a ModalBottomSheetViewState from payload, a
                // SheetState from callback and a Function0 from extra.
                android.support.v4.media.session.b_2.j((Render) this.context, (ModalBottomSheetViewState) this.payload, (SheetState) this.callback, (Function0) this.extra, composer15, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags16 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Callback and extra are both TextDescriber and are passed in that order; swapping
                // them at construction would pass the casts unnoticed.
                ScreenRenderer.renderProfileSection((Render) this.context, (ProfileImageViewState) this.payload, (TextDescriber) this.callback, (TextDescriber) this.extra, composer16, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags17 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ArtistPreviewViewSpecOnboarding artistPreviewViewSpecOnboarding = (ArtistPreviewViewSpecOnboarding) this.extra;
                Modifier modifier7 = (Modifier) this.callback;
                // Kind 16 needs an ArtistPreviewViewState in payload and an
                // ArtistPreviewViewSpecOnboarding in extra.
                ArtistRenderer.renderArtistPreview((Render) this.context, (ArtistPreviewViewState) this.payload, artistPreviewViewSpecOnboarding, modifier7, composer17, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags18 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 17 passes extra before the Modifier, the same order kinds 20 and 25 through
                // 28 use.
                ComposeSupport.renderHeaderRow((Render) this.context, (ArtistToolbarViewSpec) this.payload, (ArtistToolbarViewState) this.extra, (Modifier) this.callback, composer18, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags19 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 18 puts the Modifier second, ahead of the ArtistSuccessState in payload and
                // the SheetConfig in extra.
                ComposeSupport.renderSheetContent((Render) this.context, (Modifier) this.callback, (ArtistSuccessState) this.payload, (SheetConfig) this.extra, composer19, updateChangedFlags19);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags20 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kind 19 needs an ExoPlayer as context and a String in extra, so it too must come
                // from the fully untyped constructor.
                PlayerComposables.renderPlayer((ExoPlayer) this.context, (Playback) this.payload, (Modifier) this.callback, (String) this.extra, composer20, updateChangedFlags20);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags21 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposeHelpers.renderCollectionScreen((Render) this.context, (CollectionScreenState) this.payload, (AnimatedSnapshot) this.extra, (Modifier) this.callback, composer21, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags22 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Kinds 21, 22 and 24 pass the ScopeHolder from payload before the Render and take
                // a Provider from extra; they differ in the state held in callback.
                PlayerComposables.renderCollection((ScopeHolder) this.payload, (Render) this.context, (CollectionScreenState) this.callback, (Provider) this.extra, composer22, updateChangedFlags22);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags23 = ComposeUtils.updateChangedFlags(this.flags | 1);
                LockedViewRenderer.renderLocked((ScopeHolder) this.payload, (Render) this.context, (LockedViewState) this.callback, (Provider) this.extra, composer23, updateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags24 = ComposeUtils.updateChangedFlags(this.flags | 1);
                LockedViewState lockedViewState = (LockedViewState) this.extra;
                Modifier modifier8 = (Modifier) this.callback;
                // Kind 23 shares its first two arguments with kind 22 but reads the
                // LockedViewState from extra and a Modifier from callback.
                LockedViewRenderer.renderLockedContent((ScopeHolder) this.payload, (Render) this.context, lockedViewState, modifier8, composer24, updateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags25 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ProtoRenderer.renderCollection((ScopeHolder) this.payload, (Render) this.context, (CollectionBundle) this.callback, (Provider) this.extra, composer25, updateChangedFlags25);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags26 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ProtoRenderer.renderSection((Render) this.context, (SectionSpec) this.payload, (CollectionScreenState) this.extra, (Modifier) this.callback, composer26, updateChangedFlags26);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags27 = ComposeUtils.updateChangedFlags(this.flags | 1);
                TabRenderer.renderTabs((Render) this.context, (TabsState) this.payload, (SectionSpec) this.extra, (Modifier) this.callback, composer27, updateChangedFlags27);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags28 = ComposeUtils.updateChangedFlags(this.flags | 1);
                TabRenderer.renderTabHeader((Render) this.context, (TabsSpec) this.payload, (SectionSpec) this.extra, (Modifier) this.callback, composer28, updateChangedFlags28);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags29 = ComposeUtils.updateChangedFlags(this.flags | 1);
                FolderRenderer.renderFolderToolbar((Render) this.context, (FolderToolbarViewState) this.payload, (FolderSpec) this.extra, (Modifier) this.callback, composer29, updateChangedFlags29);
                return Unit.INSTANCE;
            default:
                // Reached by kind 29 and by any value outside 0 to 28; payload must be a List and
                // extra an Arrangement.
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags30 = ComposeUtils.updateChangedFlags(this.flags | 1);
                FolderRenderer.renderFolderList((Render) this.context, (java.util.List) this.payload, (Modifier) this.callback, (Arrangement) this.extra, composer30, updateChangedFlags30);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always produces kind 6; the showcase spec goes to extra and the section to payload, the
     * reverse of their parameter order, which is where that branch reads them.
     */
    public DispatchingLambda(Render render, WallpaperShowcaseViewSpec wallpaperShowcaseViewSpec, WallpaperSection wallpaperSection, Modifier modifier, int i) {
        this.kind = 6;
        this.context = render;
        this.extra = wallpaperShowcaseViewSpec;
        this.payload = wallpaperSection;
        this.callback = modifier;
        this.flags = i;
    }

    /**
     * General Render-first form: payload and extra follow the Render, and the given kind must be
     * one whose casts fit, such as kind 1 with a WallpaperDetailViewSpec and a
     * WallpaperDetailItem.
     */
    public DispatchingLambda(Render render, Object payload, Object extra, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.context = render;
        this.payload = payload;
        this.extra = extra;
        this.callback = modifier;
        this.flags = i;
    }

    /**
     * Fills the same fields as the constructor above; only the parameter order differs, with the
     * Modifier second.
     */
    public DispatchingLambda(Render render, Modifier modifier, Object payload, Object extra, int i, int kind) {
        this.kind = kind;
        this.context = render;
        this.callback = modifier;
        this.payload = payload;
        this.extra = extra;
        this.flags = i;
    }

    /**
     * Payload-first form whose callback is a plain Object, so it can hold the non-Modifier values
     * that kinds such as 21, 22 and 24 read from that field.
     */
    public DispatchingLambda(Object payload, Render render, Object callback, Object extra, int i, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = render;
        this.callback = callback;
        this.extra = extra;
        this.flags = i;
    }

    /**
     * The only constructor that accepts a context other than a Render, which kinds 8, 9, 13 and 19
     * require.
     */
    public DispatchingLambda(Object context, Object payload, Object callback, Object extra, int i, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.flags = i;
    }
}
