package app.panels;

import app.resources.ResourceFactory;

/**
 * Holds one xh.q_2 per image, each built once by D_2.o from a supplier and a fixed index when the
 * class is first loaded.
 */
public abstract class ImageResources {
    public static final xh.q_2 drawable7;
    public static final xh.q_2 extra29;
    public static final xh.q_2 drawable23;
    public static final xh.q_2 ic1080pCircleOutline;
    public static final xh.q_2 icAcceptInset;
    public static final xh.q_2 icAccountSelected;
    public static final xh.q_2 icon5;
    public static final xh.q_2 icon6;
    public static final xh.q_2 icon7;
    public static final xh.q_2 drawable18;
    public static final xh.q_2 drawable29;
    public static final xh.q_2 icBrokenImage;
    public static final xh.q_2 icCheckOrange;
    public static final xh.q_2 icon2;
    public static final xh.q_2 icon8;
    public static final xh.q_2 icon9;
    public static final xh.q_2 icon10;
    public static final xh.q_2 extra27;
    public static final xh.q_2 extra28;
    public static final xh.q_2 drawable0;
    public static final xh.q_2 drawable1;
    public static final xh.q_2 drawable2;
    public static final xh.q_2 drawable3;
    public static final xh.q_2 drawable4;
    public static final xh.q_2 drawable5;
    public static final xh.q_2 drawable6;
    public static final xh.q_2 drawable8;
    public static final xh.q_2 drawable9;
    public static final xh.q_2 drawable10;
    public static final xh.q_2 drawable12;
    public static final xh.q_2 drawable13;
    public static final xh.q_2 drawable14;
    public static final xh.q_2 drawable15;
    public static final xh.q_2 drawable16;
    public static final xh.q_2 drawable17;
    public static final xh.q_2 drawable19;
    public static final xh.q_2 drawable20;
    public static final xh.q_2 drawable21;
    public static final xh.q_2 drawable22;
    public static final xh.q_2 drawable24;
    public static final xh.q_2 drawable25;
    public static final xh.q_2 drawable26;
    public static final xh.q_2 drawable27;
    public static final xh.q_2 drawable28;
    public static final xh.q_2 icSocialX;
    public static final xh.q_2 icUnselected;
    public static final xh.q_2 icWallpaperGet;
    public static final xh.q_2 icWallpaperSet;
    public static final xh.q_2 icWarning;
    public static final xh.q_2 icWifiOff;
    public static final xh.q_2 panelsIconPreviewCelebration;
    public static final xh.q_2 panelsIconPreviewCitrus;
    public static final xh.q_2 panelsIconPreviewIvory;
    public static final xh.q_2 panelsIconPreviewLocked;
    public static final xh.q_2 panelsIconPreviewMidnight;
    public static final xh.q_2 panelsIconPreviewPlusStandardDark;
    public static final xh.q_2 panelsIconPreviewPlusStandardLight;
    public static final xh.q_2 panelsIconPreviewPlusUnlimitedDark;
    public static final xh.q_2 panelsIconPreviewPlusUnlimitedLight;
    public static final xh.q_2 panelsIconPreviewSelected;
    public static final xh.q_2 panelsIconPreviewSlate;
    public static final xh.q_2 panelsIconPreviewUnselected;
    public static final xh.q_2 panelsPlusHero;
    public static final xh.q_2 panelsPlusHighlightBackground;
    public static final xh.q_2 photosAppIconApple;
    public static final xh.q_2 photosAppIconGoogle;
    public static final xh.q_2 shadowStackBottom;
    public static final xh.q_2 shadowStackMiddle;
    public static final xh.q_2 shadowTextBar;
    public static final xh.q_2 icon0;
    public static final xh.q_2 icon1;
    public static final xh.q_2 icon3;
    public static final xh.q_2 icon4;
    static {
        // Three supplier types share overlapping index numbers, so index 7 here and
        // DrawableEntryFactory(7) below select unrelated entries; the supplier type and the index
        // together pick the resource.
        drawable7 = app.render4.D_2.o(new DrawableResourceSupplier(7));
        extra29 = app.render4.D_2.o(new ResourceFactory(29));
        // Created but never stored in a field.
        DrawableResourceSupplier drawableResourceSupplier = new DrawableResourceSupplier(11);
        // The result is dropped, so index 11 of this supplier has no field; any effect comes only
        // from the D_2.o call itself.
        app.render4.D_2.o(drawableResourceSupplier);
        drawable23 = app.render4.D_2.o(new DrawableResourceSupplier(23));
        ic1080pCircleOutline = app.render4.D_2.o(new DrawableEntryFactory(5));
        icAcceptInset = app.render4.D_2.o(new DrawableEntryFactory(17));
        // Index 29 has no case in DrawableEntryFactory and reaches its default branch, which
        // yields ic_account_selected.
        icAccountSelected = app.render4.D_2.o(new DrawableEntryFactory(29));
        icon5 = app.render4.D_2.o(new DependencyProvider(5));
        icon6 = app.render4.D_2.o(new DependencyProvider(6));
        icon7 = app.render4.D_2.o(new DependencyProvider(7));
        drawable18 = app.render4.D_2.o(new DrawableResourceSupplier(18));
        drawable29 = app.render4.D_2.o(new DrawableResourceSupplier(29));
        icBrokenImage = app.render4.D_2.o(new DrawableEntryFactory(10));
        icCheckOrange = app.render4.D_2.o(new DrawableEntryFactory(21));
        icon2 = app.render4.D_2.o(new DependencyProvider(2));
        icon8 = app.render4.D_2.o(new DependencyProvider(8));
        icon9 = app.render4.D_2.o(new DependencyProvider(9));
        icon10 = app.render4.D_2.o(new DependencyProvider(10));
        extra27 = app.render4.D_2.o(new ResourceFactory(27));
        extra28 = app.render4.D_2.o(new ResourceFactory(28));
        // The drawable fields follow their index except 7, 11, 18, 23 and 29, which are handled
        // above, so each number from 0 to 29 of this supplier appears once.
        drawable0 = app.render4.D_2.o(new DrawableResourceSupplier(0));
        drawable1 = app.render4.D_2.o(new DrawableResourceSupplier(1));
        drawable2 = app.render4.D_2.o(new DrawableResourceSupplier(2));
        drawable3 = app.render4.D_2.o(new DrawableResourceSupplier(3));
        drawable4 = app.render4.D_2.o(new DrawableResourceSupplier(4));
        drawable5 = app.render4.D_2.o(new DrawableResourceSupplier(5));
        drawable6 = app.render4.D_2.o(new DrawableResourceSupplier(6));
        drawable8 = app.render4.D_2.o(new DrawableResourceSupplier(8));
        drawable9 = app.render4.D_2.o(new DrawableResourceSupplier(9));
        drawable10 = app.render4.D_2.o(new DrawableResourceSupplier(10));
        drawable12 = app.render4.D_2.o(new DrawableResourceSupplier(12));
        drawable13 = app.render4.D_2.o(new DrawableResourceSupplier(13));
        drawable14 = app.render4.D_2.o(new DrawableResourceSupplier(14));
        drawable15 = app.render4.D_2.o(new DrawableResourceSupplier(15));
        drawable16 = app.render4.D_2.o(new DrawableResourceSupplier(16));
        drawable17 = app.render4.D_2.o(new DrawableResourceSupplier(17));
        drawable19 = app.render4.D_2.o(new DrawableResourceSupplier(19));
        drawable20 = app.render4.D_2.o(new DrawableResourceSupplier(20));
        drawable21 = app.render4.D_2.o(new DrawableResourceSupplier(21));
        drawable22 = app.render4.D_2.o(new DrawableResourceSupplier(22));
        drawable24 = app.render4.D_2.o(new DrawableResourceSupplier(24));
        drawable25 = app.render4.D_2.o(new DrawableResourceSupplier(25));
        drawable26 = app.render4.D_2.o(new DrawableResourceSupplier(26));
        drawable27 = app.render4.D_2.o(new DrawableResourceSupplier(27));
        drawable28 = app.render4.D_2.o(new DrawableResourceSupplier(28));
        // DrawableEntryFactory indices 0 to 29 are each used exactly once across this block and
        // the ones above; a duplicate index would give two fields the same image.
        icSocialX = app.render4.D_2.o(new DrawableEntryFactory(0));
        icUnselected = app.render4.D_2.o(new DrawableEntryFactory(1));
        icWallpaperGet = app.render4.D_2.o(new DrawableEntryFactory(2));
        icWallpaperSet = app.render4.D_2.o(new DrawableEntryFactory(3));
        icWarning = app.render4.D_2.o(new DrawableEntryFactory(4));
        icWifiOff = app.render4.D_2.o(new DrawableEntryFactory(6));
        panelsIconPreviewCelebration = app.render4.D_2.o(new DrawableEntryFactory(7));
        panelsIconPreviewCitrus = app.render4.D_2.o(new DrawableEntryFactory(8));
        panelsIconPreviewIvory = app.render4.D_2.o(new DrawableEntryFactory(9));
        panelsIconPreviewLocked = app.render4.D_2.o(new DrawableEntryFactory(11));
        panelsIconPreviewMidnight = app.render4.D_2.o(new DrawableEntryFactory(12));
        panelsIconPreviewPlusStandardDark = app.render4.D_2.o(new DrawableEntryFactory(13));
        panelsIconPreviewPlusStandardLight = app.render4.D_2.o(new DrawableEntryFactory(14));
        panelsIconPreviewPlusUnlimitedDark = app.render4.D_2.o(new DrawableEntryFactory(15));
        panelsIconPreviewPlusUnlimitedLight = app.render4.D_2.o(new DrawableEntryFactory(16));
        panelsIconPreviewSelected = app.render4.D_2.o(new DrawableEntryFactory(18));
        panelsIconPreviewSlate = app.render4.D_2.o(new DrawableEntryFactory(19));
        panelsIconPreviewUnselected = app.render4.D_2.o(new DrawableEntryFactory(20));
        panelsPlusHero = app.render4.D_2.o(new DrawableEntryFactory(22));
        panelsPlusHighlightBackground = app.render4.D_2.o(new DrawableEntryFactory(23));
        photosAppIconApple = app.render4.D_2.o(new DrawableEntryFactory(24));
        photosAppIconGoogle = app.render4.D_2.o(new DrawableEntryFactory(25));
        shadowStackBottom = app.render4.D_2.o(new DrawableEntryFactory(26));
        shadowStackMiddle = app.render4.D_2.o(new DrawableEntryFactory(27));
        shadowTextBar = app.render4.D_2.o(new DrawableEntryFactory(28));
        // DependencyProvider indices 0 to 10 are split between this block and the ones above; 11
        // to 13 are in IconResources and ExtraIconResources.
        icon0 = app.render4.D_2.o(new DependencyProvider(0));
        icon1 = app.render4.D_2.o(new DependencyProvider(1));
        icon3 = app.render4.D_2.o(new DependencyProvider(3));
        icon4 = app.render4.D_2.o(new DependencyProvider(4));
    }
}
