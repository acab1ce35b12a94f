package app.screen2;

import app.image.IconRes;
import app.image.ImageFactory;

import app.style.ItemStyle;

import app.render4.LazyFactory;

import action.resource.ImageResource;

import app.lazy.LazyValue;

import app.resolution.DisplayOptions;

import app.theme.ColorToken;
import app.theme.DefaultColorToken;

import app.panels.DependencyProvider;

/**
 * Holds every item of the screen as a lazy value. The DisplayOptions source supplies all label
 * text, and the factories cast it to Network2, so any other DisplayOptions type fails with
 * ClassCastException when an item is first read.
 */
public final class SettingsRegistry {
    public final DisplayOptions source;
    public final LazyValue screenState0;
    public final LazyValue screenState1;
    public final LazyValue screenState11;
    public final LazyValue screenState22;
    public final LazyValue protoWriterItem;
    public final LazyValue generalIconItem;
    public final LazyValue lockedItem;
    public final LazyValue currentAppIcon;
    public final LazyValue highlightedCurrentAppIcon;
    public final LazyValue appNameItem;
    public final LazyValue screenState8;
    public final LazyValue dependency22;
    public final LazyValue dependency23;
    public final LazyValue dependency25;
    public final LazyValue primaryIconItem;
    public final LazyValue changeIconItem;
    public final LazyValue collectionItem;
    public final LazyValue configValue11;
    public final LazyValue dependency19;
    public final LazyValue screenState2;
    public final LazyValue dependency20;
    public final LazyValue screenState3;
    public final LazyValue dependency21;
    public final LazyValue appIconCollection;
    public final LazyValue screenState6;
    public final LazyValue screenState7;
    public final LazyValue screenState9;
    public final LazyValue screenState10;
    public final LazyValue screenState12;
    public final LazyValue screenState13;
    public final LazyValue screenState14;
    public final LazyValue screenState15;
    public final LazyValue screenState16;
    public final LazyValue screenState17;
    public final LazyValue screenState20;
    public final LazyValue screenState21;
    public final LazyValue screenState23;
    public final LazyValue screenState24;
    public final LazyValue screenState25;
    public final LazyValue screenState26;
    public final LazyValue screenState28;
    public final LazyValue screenState29;
    public final LazyValue networkErrorItem;
    public final LazyValue dependency24;
    public final LazyValue homeOnboardingItem;
    public final LazyValue appIconCelebrationItem;
    public final LazyValue appIconCitrusItem;
    public final LazyValue appIconIvoryItem;
    public final LazyValue appIconMidnightItem;
    public final LazyValue appIconPlusStandardDarkItem;
    public final LazyValue appIconPlusStandardLightItem;
    public final LazyValue appIconPlusUnlimitedDarkItem;
    public final LazyValue appIconPlusUnlimitedLightItem;
    public final LazyValue appIconSlateItem;
    public final LazyValue dependency26;
    public final LazyValue dependency27;
    public final LazyValue offlineItem;
    public final LazyValue pagingLoaderItem;
    public final LazyValue dependency28;
    public final LazyValue dependency29;
    public final LazyValue photosAppItem;
    public final LazyValue googleItem;
    public final LazyValue profileItem;
    public final LazyValue configValue0;
    public final LazyValue configValue1;
    public final LazyValue configValue2;
    public final LazyValue searchItem;
    public final LazyValue shareItem;
    public final LazyValue instagramItem;
    public final LazyValue xItem;
    public final LazyValue configValue3;
    public final LazyValue configValue4;
    public final LazyValue configValue5;
    public final LazyValue appIconPicker;
    public final LazyValue getButtonItem;
    public final LazyValue setButtonItem;
    public final LazyValue appIconPickerItem;
    public final LazyValue configValue9;
    public final LazyValue configValue10;

    /**
     * Only the lazy wrappers are created here, and no factory runs until a value is read. The
     * number given to each factory picks its case, so renumbering a case means updating the field
     * that uses it.
     */
    public SettingsRegistry(DisplayOptions displayOptions) {
        this.source = displayOptions;
        this.screenState0 = LazyFactory.lazy(new ScreenStateProvider(this, 0));
        this.screenState1 = LazyFactory.lazy(new ScreenStateProvider(this, 1));
        this.screenState11 = LazyFactory.lazy(new ScreenStateProvider(this, 11));
        this.screenState22 = LazyFactory.lazy(new ScreenStateProvider(this, 22));
        this.protoWriterItem = LazyFactory.lazy(new AppIconItemFactory(this, 2));
        this.generalIconItem = LazyFactory.lazy(new AppIconItemFactory(this, 13));
        this.lockedItem = LazyFactory.lazy(new AppIconItemFactory(this, 21));
        // Index 29 has no case in AppIconItemFactory and relies on its default branch.
        this.currentAppIcon = LazyFactory.lazy(new AppIconItemFactory(this, 29));
        this.highlightedCurrentAppIcon = LazyFactory.lazy(new SettingsItemFactory(this, 4));
        this.appNameItem = LazyFactory.lazy(new SettingsItemFactory(this, 5));
        this.screenState8 = LazyFactory.lazy(new ScreenStateProvider(this, 8));
        this.dependency22 = LazyFactory.lazy(new DependencyProvider(22));
        this.dependency23 = LazyFactory.lazy(new DependencyProvider(23));
        this.dependency25 = LazyFactory.lazy(new DependencyProvider(25));
        this.primaryIconItem = LazyFactory.lazy(new AppIconItemFactory(this, 16));
        // The result is not stored, so this item can never be read. The same holds for the other
        // unassigned lazy calls below.
        LazyFactory.lazy(new AppIconItemFactory(this, 23));
        this.changeIconItem = LazyFactory.lazy(new SettingsItemFactory(this, 0));
        // Index 6 has no case in SettingsItemFactory and relies on its default branch.
        this.collectionItem = LazyFactory.lazy(new SettingsItemFactory(this, 6));
        this.configValue11 = LazyFactory.lazy(new ConfigValueReader(11));
        this.dependency19 = LazyFactory.lazy(new DependencyProvider(19));
        this.screenState2 = LazyFactory.lazy(new ScreenStateProvider(this, 2));
        this.dependency20 = LazyFactory.lazy(new DependencyProvider(20));
        this.screenState3 = LazyFactory.lazy(new ScreenStateProvider(this, 3));
        int mask = 7 ^ 4;
        LazyFactory.lazy(new ScreenStateProvider(this, 4));
        this.dependency21 = LazyFactory.lazy(new DependencyProvider(21));
        // Despite the field name, this slot is backed by ScreenStateProvider index 5 and not by an
        // item factory.
        this.appIconCollection = LazyFactory.lazy(new ScreenStateProvider(this, 5));
        this.screenState6 = LazyFactory.lazy(new ScreenStateProvider(this, 6));
        this.screenState7 = LazyFactory.lazy(new ScreenStateProvider(this, 7));
        this.screenState9 = LazyFactory.lazy(new ScreenStateProvider(this, 9));
        this.screenState10 = LazyFactory.lazy(new ScreenStateProvider(this, 10));
        this.screenState12 = LazyFactory.lazy(new ScreenStateProvider(this, 12));
        this.screenState13 = LazyFactory.lazy(new ScreenStateProvider(this, 13));
        this.screenState14 = LazyFactory.lazy(new ScreenStateProvider(this, 14));
        this.screenState15 = LazyFactory.lazy(new ScreenStateProvider(this, 15));
        this.screenState16 = LazyFactory.lazy(new ScreenStateProvider(this, 16));
        this.screenState17 = LazyFactory.lazy(new ScreenStateProvider(this, 17));
        LazyFactory.lazy(new ScreenStateProvider(this, 18));
        LazyFactory.lazy(new ScreenStateProvider(this, 19));
        this.screenState20 = LazyFactory.lazy(new ScreenStateProvider(this, 20));
        this.screenState21 = LazyFactory.lazy(new ScreenStateProvider(this, 21));
        this.screenState23 = LazyFactory.lazy(new ScreenStateProvider(this, 23));
        this.screenState24 = LazyFactory.lazy(new ScreenStateProvider(this, 24));
        this.screenState25 = LazyFactory.lazy(new ScreenStateProvider(this, 25));
        this.screenState26 = LazyFactory.lazy(new ScreenStateProvider(this, 26));
        LazyFactory.lazy(new ScreenStateProvider(this, 27));
        this.screenState28 = LazyFactory.lazy(new ScreenStateProvider(this, 28));
        this.screenState29 = LazyFactory.lazy(new ScreenStateProvider(this, 29));
        this.networkErrorItem = LazyFactory.lazy(new AppIconItemFactory(this, 0));
        this.dependency24 = LazyFactory.lazy(new DependencyProvider(24));
        this.homeOnboardingItem = LazyFactory.lazy(new AppIconItemFactory(this, 1));
        this.appIconCelebrationItem = LazyFactory.lazy(new AppIconItemFactory(this, 3));
        this.appIconCitrusItem = LazyFactory.lazy(new AppIconItemFactory(this, 4));
        this.appIconIvoryItem = LazyFactory.lazy(new AppIconItemFactory(this, 5));
        this.appIconMidnightItem = LazyFactory.lazy(new AppIconItemFactory(this, 6));
        this.appIconPlusStandardDarkItem = LazyFactory.lazy(new AppIconItemFactory(this, 7));
        this.appIconPlusStandardLightItem = LazyFactory.lazy(new AppIconItemFactory(this, 8));
        this.appIconPlusUnlimitedDarkItem = LazyFactory.lazy(new AppIconItemFactory(this, 9));
        this.appIconPlusUnlimitedLightItem = LazyFactory.lazy(new AppIconItemFactory(this, 10));
        this.appIconSlateItem = LazyFactory.lazy(new AppIconItemFactory(this, 11));
        LazyFactory.lazy(new AppIconItemFactory(this, 12));
        this.dependency26 = LazyFactory.lazy(new DependencyProvider(26));
        this.dependency27 = LazyFactory.lazy(new DependencyProvider(27));
        this.offlineItem = LazyFactory.lazy(new AppIconItemFactory(this, 14));
        this.pagingLoaderItem = LazyFactory.lazy(new AppIconItemFactory(this, 15));
        this.dependency28 = LazyFactory.lazy(new DependencyProvider(28));
        this.dependency29 = LazyFactory.lazy(new DependencyProvider(29));
        this.photosAppItem = LazyFactory.lazy(new AppIconItemFactory(this, 17));
        LazyFactory.lazy(new AppIconItemFactory(this, 18));
        LazyFactory.lazy(new AppIconItemFactory(this, 19));
        this.googleItem = LazyFactory.lazy(new AppIconItemFactory(this, 20));
        this.profileItem = LazyFactory.lazy(new AppIconItemFactory(this, 22));
        this.configValue0 = LazyFactory.lazy(new ConfigValueReader(0));
        this.configValue1 = LazyFactory.lazy(new ConfigValueReader(1));
        this.configValue2 = LazyFactory.lazy(new ConfigValueReader(2));
        LazyFactory.lazy(new AppIconItemFactory(this, 24));
        this.searchItem = LazyFactory.lazy(new AppIconItemFactory(this, 25));
        this.shareItem = LazyFactory.lazy(new AppIconItemFactory(this, 26));
        this.instagramItem = LazyFactory.lazy(new AppIconItemFactory(this, 27));
        this.xItem = LazyFactory.lazy(new AppIconItemFactory(this, 28));
        this.configValue3 = LazyFactory.lazy(new ConfigValueReader(3));
        this.configValue4 = LazyFactory.lazy(new ConfigValueReader(4));
        this.configValue5 = LazyFactory.lazy(new ConfigValueReader(5));
        int doubled = 4 << 1;
        this.appIconPicker = LazyFactory.lazy(new SettingsItemFactory(this, 1));
        this.getButtonItem = LazyFactory.lazy(new SettingsItemFactory(this, 2));
        this.setButtonItem = LazyFactory.lazy(new SettingsItemFactory(this, 3));
        LazyFactory.lazy(new ConfigValueReader(6));
        int shifted = 3 << 7;
        // Despite the field name, this slot holds ConfigValueReader 7, and the getter casts its
        // value to IconRes.
        this.appIconPickerItem = LazyFactory.lazy(new ConfigValueReader(7));
        LazyFactory.lazy(new ConfigValueReader(8));
        this.configValue9 = LazyFactory.lazy(new ConfigValueReader(9));
        this.configValue10 = LazyFactory.lazy(new ConfigValueReader(10));
    }

    // Builds an item with the given image, optional label and tint.
    public static IconRes buildItem(ImageResource imageResource, String str, ColorToken colorToken) {
        ImageFactory imageFactory = IconRes.Companion;
        ItemStyle itemStyle = new ItemStyle(10, false);
        itemStyle.colorToken = colorToken;
        return ImageFactory.createWithConfig(imageFactory, imageResource, str, itemStyle, 8);
    }

    /**
     * Builds an item with no label and the default tint. The registry argument only has to be
     * non-null and is otherwise unused.
     */
    public static IconRes buildItemForScreen(SettingsRegistry settingsRegistry, ImageResource imageResource) {
        ColorToken colorToken = DefaultColorToken.INSTANCE;
        settingsRegistry.getClass();
        return buildItem(imageResource, null, colorToken);
    }

    /**
     * The first call runs AppIconItemFactory index 29, which lands in its default branch. Later
     * calls return whatever value the lazy wrapper holds.
     */
    public final IconRes getCurrentAppIcon() {
        return (IconRes) this.currentAppIcon.getValue();
    }

    public final IconRes getAppIconCollection() {
        return (IconRes) this.appIconCollection.getValue();
    }

    /**
     * Returns the warning item from SettingsItemFactory case 1, whatever the name suggests.
     */
    public final IconRes getAppIconPicker() {
        return (IconRes) this.appIconPicker.getValue();
    }

    public final IconRes getAppIconPickerItem() {
        return (IconRes) this.appIconPickerItem.getValue();
    }
}
