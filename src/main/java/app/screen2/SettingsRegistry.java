/*
 * Holds the settings screen's image items and config values as kotlin Lazy fields. Each field is
 * filled by an index-dispatching Function0 built in the constructor or in a field initializer.
 * AppIconItemFactory, SettingsItemFactory and ScreenStateProvider receive this registry, and the
 * two item factories read its source when invoked; DependencyProvider and ConfigValueReader get
 * only an index. Nothing is built until a field's getValue runs. The getters cast the cached
 * Object to IconRes, and the static buildItem is the shared builder the item factories call.
 */
package app.screen2;

import app.image.IconRes;
import app.image.ImageFactory;

import request.RequestOptions;

import kotlin.LazyKt;

import action.resource.ResourceModel;

import kotlin.Lazy;

import app.resolution.DisplayOptions;

import app.theme.ColorToken;
import app.theme.DefaultColorToken;

import app.panels.DependencyProvider;

public final class SettingsRegistry {
    /**
     * Typed as DisplayOptions, but both item factories cast it to Network2 when fetching labels.
     * Another implementation therefore fails only when a labelled item is first read, not here.
     */
    public final DisplayOptions source;
    /**
     * A raw Lazy holds whatever the factory's invoke returns, so readers must cast it, as the
     * getters below do to IconRes.
     */
    public final Lazy screenState0;
    public final Lazy screenState1;
    public final Lazy screenState11;
    public final Lazy screenState22;
    public final Lazy protoWriterItem;
    public final Lazy generalIconItem;
    public final Lazy lockedItem;
    public final Lazy currentAppIcon;
    /** The "Plus" labelled icon the settings factory sets beside an item a licence unlocks. */
    public final Lazy decorationItem;
    public final Lazy highlightedCurrentAppIcon;
    public final Lazy appNameItem;
    public final Lazy screenState8;
    public final Lazy dependency22;
    public final Lazy dependency23;
    public final Lazy dependency25;
    public final Lazy primaryIconItem;
    public final Lazy changeIconItem;
    public final Lazy collectionItem;
    public final Lazy configValue11;
    public final Lazy dependency19;
    public final Lazy screenState2;
    public final Lazy dependency20;
    public final Lazy screenState3;
    public final Lazy dependency21;
    public final Lazy appIconCollection;
    public final Lazy screenState6;
    public final Lazy screenState7;
    public final Lazy screenState9;
    public final Lazy screenState10;
    public final Lazy screenState12;
    public final Lazy screenState13;
    public final Lazy screenState14;
    public final Lazy screenState15;
    public final Lazy screenState16;
    public final Lazy screenState17;
    public final Lazy followItem;
    public final Lazy followingItem;
    public final Lazy screenState20;
    public final Lazy screenState21;
    public final Lazy screenState23;
    public final Lazy screenState24;
    public final Lazy screenState25;
    public final Lazy screenState26;
    public final Lazy screenState28;
    public final Lazy screenState29;
    public final Lazy networkErrorItem;
    public final Lazy dependency24;
    public final Lazy homeOnboardingItem;
    public final Lazy appIconCelebrationItem;
    public final Lazy appIconCitrusItem;
    public final Lazy appIconIvoryItem;
    public final Lazy appIconMidnightItem;
    public final Lazy appIconPlusStandardDarkItem;
    public final Lazy appIconPlusStandardLightItem;
    public final Lazy appIconPlusUnlimitedDarkItem;
    public final Lazy appIconPlusUnlimitedLightItem;
    public final Lazy appIconSlateItem;
    public final Lazy dependency26;
    public final Lazy dependency27;
    public final Lazy offlineItem;
    public final Lazy pagingLoaderItem;
    public final Lazy dependency28;
    public final Lazy dependency29;
    public final Lazy photosAppItem;
    public final Lazy placeholderItem;
    public final Lazy googleItem;
    public final Lazy profileItem;
    public final Lazy configValue0;
    public final Lazy configValue1;
    public final Lazy configValue2;
    public final Lazy searchItem;
    public final Lazy shareItem;
    public final Lazy instagramItem;
    public final Lazy xItem;
    public final Lazy configValue3;
    public final Lazy configValue4;
    public final Lazy configValue5;
    public final Lazy appIconPicker;
    public final Lazy getButtonItem;
    public final Lazy setButtonItem;
    public final Lazy appIconPickerItem;
    public final Lazy configValue9;
    public final Lazy configValue10;
    public final Lazy layerTintMiddle;
    public final Lazy layerTintBack;
    public final Lazy footerTint;
    public final Lazy plusBadgeTint;
    /** The icon the curated folder is shown with beside its "seenOn" label (`app.feature.LazyProvider`). */
    public final Lazy<IconRes> iconState;
    public final Lazy<IconRes> profileFrame;
    public final Lazy<IconRes> closeIcon;
    public final Lazy<IconRes> secondaryActionIcon;
    public final Lazy<IconRes> searchBarBackground;
    public final Lazy<IconRes> themeToggleIcon;
    /**
     * Private, and read only by themeToggleActiveIcon(), so this value is built on that method's
     * first call.
     */
    private final Lazy<IconRes> themeToggleActive;
    public final Lazy<IconRes> welcomeLogo;
    public final Lazy<IconRes> welcomeImage;

    /**
     * source is assigned first, and the item factories read it only when a value is first
     * requested. Since nothing here calls getValue, passing this to them before construction ends
     * leaves no factory reading an unset source. Each index is a literal, and the index alone
     * picks the branch, so pointing a field at another item means changing only its number.
     */
    public SettingsRegistry(DisplayOptions displayOptions) {
        this.source = displayOptions;
        this.screenState0 = LazyKt.lazy(new ScreenStateProvider(this, 0));
        this.screenState1 = LazyKt.lazy(new ScreenStateProvider(this, 1));
        this.screenState11 = LazyKt.lazy(new ScreenStateProvider(this, 11));
        this.screenState22 = LazyKt.lazy(new ScreenStateProvider(this, 22));
        this.protoWriterItem = LazyKt.lazy(new AppIconItemFactory(this, 2));
        this.generalIconItem = LazyKt.lazy(new AppIconItemFactory(this, 13));
        this.lockedItem = LazyKt.lazy(new AppIconItemFactory(this, 21));
        // Index 29 has no case of its own in AppIconItemFactory and lands in its default branch,
        // the current-app-icon item with default tint.
        this.currentAppIcon = LazyKt.lazy(new AppIconItemFactory(this, 29));
        // Same image and label as currentAppIcon, with the accent tint from SettingsItemFactory
        // index 4.
        this.highlightedCurrentAppIcon = LazyKt.lazy(new SettingsItemFactory(this, 4));
        this.appNameItem = LazyKt.lazy(new SettingsItemFactory(this, 5));
        this.screenState8 = LazyKt.lazy(new ScreenStateProvider(this, 8));
        this.dependency22 = LazyKt.lazy(new DependencyProvider(22));
        this.dependency23 = LazyKt.lazy(new DependencyProvider(23));
        this.dependency25 = LazyKt.lazy(new DependencyProvider(25));
        this.primaryIconItem = LazyKt.lazy(new AppIconItemFactory(this, 16));
        LazyKt.lazy(new AppIconItemFactory(this, 23));
        this.changeIconItem = LazyKt.lazy(new SettingsItemFactory(this, 0));
        // Index 6 reaches SettingsItemFactory's default branch, the "collection" item.
        this.collectionItem = LazyKt.lazy(new SettingsItemFactory(this, 6));
        this.configValue11 = LazyKt.lazy(new ConfigValueReader(11));
        this.dependency19 = LazyKt.lazy(new DependencyProvider(19));
        this.screenState2 = LazyKt.lazy(new ScreenStateProvider(this, 2));
        this.dependency20 = LazyKt.lazy(new DependencyProvider(20));
        this.screenState3 = LazyKt.lazy(new ScreenStateProvider(this, 3));
        int mask = 7 ^ 4;
        LazyKt.lazy(new ScreenStateProvider(this, 4));
        this.dependency21 = LazyKt.lazy(new DependencyProvider(21));
        this.appIconCollection = LazyKt.lazy(new ScreenStateProvider(this, 5));
        this.screenState6 = LazyKt.lazy(new ScreenStateProvider(this, 6));
        this.screenState7 = LazyKt.lazy(new ScreenStateProvider(this, 7));
        this.screenState9 = LazyKt.lazy(new ScreenStateProvider(this, 9));
        this.screenState10 = LazyKt.lazy(new ScreenStateProvider(this, 10));
        this.screenState12 = LazyKt.lazy(new ScreenStateProvider(this, 12));
        this.screenState13 = LazyKt.lazy(new ScreenStateProvider(this, 13));
        this.screenState14 = LazyKt.lazy(new ScreenStateProvider(this, 14));
        this.screenState15 = LazyKt.lazy(new ScreenStateProvider(this, 15));
        this.screenState16 = LazyKt.lazy(new ScreenStateProvider(this, 16));
        this.screenState17 = LazyKt.lazy(new ScreenStateProvider(this, 17));
        this.followItem = LazyKt.lazy(new ScreenStateProvider(this, 18));
        this.followingItem = LazyKt.lazy(new ScreenStateProvider(this, 19));
        this.screenState20 = LazyKt.lazy(new ScreenStateProvider(this, 20));
        this.screenState21 = LazyKt.lazy(new ScreenStateProvider(this, 21));
        this.screenState23 = LazyKt.lazy(new ScreenStateProvider(this, 23));
        this.screenState24 = LazyKt.lazy(new ScreenStateProvider(this, 24));
        this.screenState25 = LazyKt.lazy(new ScreenStateProvider(this, 25));
        this.screenState26 = LazyKt.lazy(new ScreenStateProvider(this, 26));
        LazyKt.lazy(new ScreenStateProvider(this, 27));
        this.screenState28 = LazyKt.lazy(new ScreenStateProvider(this, 28));
        this.screenState29 = LazyKt.lazy(new ScreenStateProvider(this, 29));
        this.networkErrorItem = LazyKt.lazy(new AppIconItemFactory(this, 0));
        this.dependency24 = LazyKt.lazy(new DependencyProvider(24));
        this.homeOnboardingItem = LazyKt.lazy(new AppIconItemFactory(this, 1));
        this.appIconCelebrationItem = LazyKt.lazy(new AppIconItemFactory(this, 3));
        this.appIconCitrusItem = LazyKt.lazy(new AppIconItemFactory(this, 4));
        this.appIconIvoryItem = LazyKt.lazy(new AppIconItemFactory(this, 5));
        this.appIconMidnightItem = LazyKt.lazy(new AppIconItemFactory(this, 6));
        this.appIconPlusStandardDarkItem = LazyKt.lazy(new AppIconItemFactory(this, 7));
        this.appIconPlusStandardLightItem = LazyKt.lazy(new AppIconItemFactory(this, 8));
        this.appIconPlusUnlimitedDarkItem = LazyKt.lazy(new AppIconItemFactory(this, 9));
        this.appIconPlusUnlimitedLightItem = LazyKt.lazy(new AppIconItemFactory(this, 10));
        this.appIconSlateItem = LazyKt.lazy(new AppIconItemFactory(this, 11));
        this.decorationItem = LazyKt.lazy(new AppIconItemFactory(this, 12));
        this.dependency26 = LazyKt.lazy(new DependencyProvider(26));
        this.dependency27 = LazyKt.lazy(new DependencyProvider(27));
        this.offlineItem = LazyKt.lazy(new AppIconItemFactory(this, 14));
        this.pagingLoaderItem = LazyKt.lazy(new AppIconItemFactory(this, 15));
        this.dependency28 = LazyKt.lazy(new DependencyProvider(28));
        this.dependency29 = LazyKt.lazy(new DependencyProvider(29));
        this.photosAppItem = LazyKt.lazy(new AppIconItemFactory(this, 17));
        // AppIconItemFactory index 18: the square black logo labelled "apple".
        this.iconState = LazyKt.lazy(new AppIconItemFactory(this, 18));
        LazyKt.lazy(new AppIconItemFactory(this, 19));
        this.googleItem = LazyKt.lazy(new AppIconItemFactory(this, 20));
        this.profileItem = LazyKt.lazy(new AppIconItemFactory(this, 22));
        this.configValue0 = LazyKt.lazy(new ConfigValueReader(0));
        this.configValue1 = LazyKt.lazy(new ConfigValueReader(1));
        this.configValue2 = LazyKt.lazy(new ConfigValueReader(2));
        this.placeholderItem = LazyKt.lazy(new AppIconItemFactory(this, 24));
        this.searchItem = LazyKt.lazy(new AppIconItemFactory(this, 25));
        this.shareItem = LazyKt.lazy(new AppIconItemFactory(this, 26));
        this.instagramItem = LazyKt.lazy(new AppIconItemFactory(this, 27));
        this.xItem = LazyKt.lazy(new AppIconItemFactory(this, 28));
        this.configValue3 = LazyKt.lazy(new ConfigValueReader(3));
        this.configValue4 = LazyKt.lazy(new ConfigValueReader(4));
        this.configValue5 = LazyKt.lazy(new ConfigValueReader(5));
        int doubled = 4 << 1;
        // SettingsItemFactory index 1: the WarningIcon image with the "warning" label and default
        // tint, returned by getAppIconPicker.
        this.appIconPicker = LazyKt.lazy(new SettingsItemFactory(this, 1));
        // The same value that downloadIcon() returns.
        this.getButtonItem = LazyKt.lazy(new SettingsItemFactory(this, 2));
        this.setButtonItem = LazyKt.lazy(new SettingsItemFactory(this, 3));
        LazyKt.lazy(new ConfigValueReader(6));
        int shifted = 3 << 7;
        // Filled by ConfigValueReader, not by an item factory, and returned by
        // getAppIconPickerItem.
        this.appIconPickerItem = LazyKt.lazy(new ConfigValueReader(7));
        LazyKt.lazy(new ConfigValueReader(8));
        this.configValue9 = LazyKt.lazy(new ConfigValueReader(9));
        this.configValue10 = LazyKt.lazy(new ConfigValueReader(10));
        // The collection preview's scrims (read as IconRes): the tints of its middle and back
        // layers, of its footer and of its Plus badge.
        this.layerTintMiddle = LazyKt.lazy(new ConfigValueReader(12));
        this.layerTintBack = LazyKt.lazy(new ConfigValueReader(13));
        this.footerTint = LazyKt.lazy(new ConfigValueReader(14));
        this.plusBadgeTint = LazyKt.lazy(new ConfigValueReader(15));
        // The screen composer's icons (AppIcons): the profile image's frame, the close and
        // secondary action buttons, the search bar's background, the theme toggle off and on, and
        // the welcome screen's logo and image.
        this.profileFrame = (Lazy) LazyKt.lazy(new ConfigValueReader(16));
        this.closeIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(17));
        this.secondaryActionIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(18));
        this.searchBarBackground = (Lazy) LazyKt.lazy(new ConfigValueReader(19));
        this.themeToggleIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(20));
        this.themeToggleActive = (Lazy) LazyKt.lazy(new ConfigValueReader(21));
        this.welcomeLogo = (Lazy) LazyKt.lazy(new ConfigValueReader(22));
        this.welcomeImage = (Lazy) LazyKt.lazy(new ConfigValueReader(23));
    }

    /** The theme toggle's icon while the dark theme is on. */
    public final IconRes themeToggleActiveIcon() {
        // The first call builds the value through ConfigValueReader index 21; later calls return
        // the cached one.
        return this.themeToggleActive.getValue();
    }

    // Builds an item with the given image, optional label and tint.
    public static IconRes buildItem(ResourceModel imageResource, String str, ColorToken colorToken) {
        ImageFactory imageFactory = IconRes.Companion;
        // The style carries only the tint, with null in its first argument. A null label is passed
        // on unchanged to ImageFactory.from, which the label-less items (AppIconItemFactory cases
        // 2, 13, 16 and 24) use.
        RequestOptions itemStyle = new RequestOptions(null, colorToken);
        // Static, so the factories call it without a registry instance. The trailing literal goes
        // straight to ImageFactory.from.
        return ImageFactory.from(imageFactory, imageResource, str, itemStyle, 8);
    }

    /**
     * Gives the same result as buildItem(imageResource, null, DefaultColorToken.INSTANCE). The
     * registry argument only goes through getClass(), which throws NullPointerException if it is
     * null.
     */
    public static IconRes buildItemForScreen(SettingsRegistry settingsRegistry, ResourceModel imageResource) {
        ColorToken colorToken = DefaultColorToken.INSTANCE;
        settingsRegistry.getClass();
        return buildItem(imageResource, null, colorToken);
    }

    public final IconRes getCurrentAppIcon() {
        // The cast runs on every read. A factory branch that returned another type would fail here
        // with ClassCastException, not at construction.
        return (IconRes) this.currentAppIcon.getValue();
    }

    public final IconRes getAppIconCollection() {
        // appIconCollection is filled by ScreenStateProvider index 5, not by an item factory.
        return (IconRes) this.appIconCollection.getValue();
    }

    public final IconRes getAppIconPicker() {
        return (IconRes) this.appIconPicker.getValue();
    }

    public final IconRes getDecoration() {
        // decorationItem holds AppIconItemFactory index 12: the panelsPlusLabel item with default
        // tint.
        return (IconRes) this.decorationItem.getValue();
    }

    public final IconRes getAppIconPickerItem() {
        return (IconRes) this.appIconPickerItem.getValue();
    }

    // The paywall's icons (PaywallContentBuilder): a feature row that the plan does not include, the
    // Plus Unlimited and Plus Basic plans, and a billing option that is not chosen.
    public final Lazy<IconRes> inactiveFeatureIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(24));
    public final Lazy<IconRes> unlimitedIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(25));
    public final Lazy<IconRes> basicIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(26));
    public final Lazy<IconRes> inactivePlanIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(27));

    // The wallpaper screen's button icons (WallpaperActionCombiner): the download button's (the
    // get icon) and the watch-a-reward-ad button's (no image in the tree: a placeholder).
    public final IconRes downloadIcon() {
        // SettingsItemFactory index 2: GetIcon with the "get" label and default tint, built on the
        // first call and cached after it.
        return (IconRes) this.getButtonItem.getValue();
    }

    /**
     * Like the paywall fields above, set before the constructor body runs, from ConfigValueReader
     * index 28.
     */
    public final Lazy<IconRes> adIcon = (Lazy) LazyKt.lazy(new ConfigValueReader(28));
}
