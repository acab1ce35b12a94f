/*
 * Declares image Lazy fields, each wrapping a supplier object that builds its value only when the
 * field is first read. DrawableEntryFactory and the lambda in placeholder produce DrawableResource
 * objects, while DrawableResourceSupplier, DependencyProvider and ProviderFactory yield whatever
 * their own invoke returns. Loading the class runs the static block first and then the placeholder
 * field initializers, in source order. Kotlin's lazy without a mode argument is synchronized, so
 * each result is built once and then shared across threads.
 */
package app.panels;

import app.image3.ProviderFactory;

import java.util.Collections;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Holds one Lazy per image, each built once by LazyKt.lazy from a supplier and a fixed index when the
 * class is first loaded.
 */
public abstract class ImageResources {
    /**
     * Each drawableN field wraps DrawableResourceSupplier with N as its index; the set runs from 0
     * to 29 with no field for 11.
     */
    public static final kotlin.Lazy drawable7;
    /**
     * Each extraN field uses ProviderFactory from app.image3 with index N; only 27, 28 and 29
     * occur.
     */
    public static final kotlin.Lazy extra29;
    public static final kotlin.Lazy drawable23;
    public static final kotlin.Lazy ic1080pCircleOutline;
    /**
     * Backed by DrawableEntryFactory index 17, ic_accept_inset.png, not by the AcceptInsetIcon
     * class.
     */
    public static final kotlin.Lazy icAcceptInset;
    public static final kotlin.Lazy icAccountSelected;
    /**
     * The iconN fields set in the static block use DependencyProvider(N) for N from 0 to 10; 11
     * and 12 are in IconResources and 13 in ExtraIconResources.
     */
    public static final kotlin.Lazy icon5;
    public static final kotlin.Lazy icon6;
    public static final kotlin.Lazy icon7;
    public static final kotlin.Lazy drawable18;
    /**
     * Index 29 is the highest DrawableResourceSupplier index in use.
     */
    public static final kotlin.Lazy drawable29;
    public static final kotlin.Lazy icBrokenImage;
    public static final kotlin.Lazy icCheckOrange;
    public static final kotlin.Lazy icon2;
    public static final kotlin.Lazy icon8;
    public static final kotlin.Lazy icon9;
    public static final kotlin.Lazy icon10;
    public static final kotlin.Lazy extra27;
    public static final kotlin.Lazy extra28;
    public static final kotlin.Lazy drawable0;
    public static final kotlin.Lazy drawable1;
    public static final kotlin.Lazy drawable2;
    public static final kotlin.Lazy drawable3;
    public static final kotlin.Lazy drawable4;
    public static final kotlin.Lazy drawable5;
    public static final kotlin.Lazy drawable6;
    public static final kotlin.Lazy drawable8;
    public static final kotlin.Lazy drawable9;
    public static final kotlin.Lazy drawable10;
    public static final kotlin.Lazy drawable12;
    public static final kotlin.Lazy drawable13;
    public static final kotlin.Lazy drawable14;
    public static final kotlin.Lazy drawable15;
    public static final kotlin.Lazy drawable16;
    public static final kotlin.Lazy drawable17;
    public static final kotlin.Lazy drawable19;
    public static final kotlin.Lazy drawable20;
    public static final kotlin.Lazy drawable21;
    public static final kotlin.Lazy drawable22;
    public static final kotlin.Lazy drawable24;
    public static final kotlin.Lazy drawable25;
    public static final kotlin.Lazy drawable26;
    public static final kotlin.Lazy drawable27;
    public static final kotlin.Lazy drawable28;
    /**
     * These named fields, together with ic1080pCircleOutline, icAcceptInset, icAccountSelected,
     * icBrokenImage and icCheckOrange, all go through DrawableEntryFactory, whose index picks the
     * file.
     */
    public static final kotlin.Lazy icSocialX;
    public static final kotlin.Lazy icUnselected;
    public static final kotlin.Lazy icWallpaperGet;
    public static final kotlin.Lazy icWallpaperSet;
    public static final kotlin.Lazy icWarning;
    public static final kotlin.Lazy icWifiOff;
    public static final kotlin.Lazy panelsIconPreviewCelebration;
    public static final kotlin.Lazy panelsIconPreviewCitrus;
    public static final kotlin.Lazy panelsIconPreviewIvory;
    public static final kotlin.Lazy panelsIconPreviewLocked;
    public static final kotlin.Lazy panelsIconPreviewMidnight;
    public static final kotlin.Lazy panelsIconPreviewPlusStandardDark;
    public static final kotlin.Lazy panelsIconPreviewPlusStandardLight;
    public static final kotlin.Lazy panelsIconPreviewPlusUnlimitedDark;
    public static final kotlin.Lazy panelsIconPreviewPlusUnlimitedLight;
    public static final kotlin.Lazy panelsIconPreviewSelected;
    public static final kotlin.Lazy panelsIconPreviewSlate;
    public static final kotlin.Lazy panelsIconPreviewUnselected;
    public static final kotlin.Lazy panelsPlusHero;
    public static final kotlin.Lazy panelsPlusHighlightBackground;
    public static final kotlin.Lazy photosAppIconApple;
    public static final kotlin.Lazy photosAppIconGoogle;
    public static final kotlin.Lazy shadowStackBottom;
    public static final kotlin.Lazy shadowStackMiddle;
    public static final kotlin.Lazy shadowTextBar;
    public static final kotlin.Lazy icon0;
    public static final kotlin.Lazy icon1;
    public static final kotlin.Lazy icon3;
    public static final kotlin.Lazy icon4;
    static {
        // Class loading allocates every supplier and Lazy wrapper here but no resource; each value
        // is built on the first read of its field, so a bad index surfaces only then. If a
        // supplier throws, the Lazy stays unset and the next read runs it again.
        drawable7 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(7));
        extra29 = kotlin.LazyKt.lazy(new ProviderFactory(29));
        // Created but never stored in a field.
        DrawableResourceSupplier drawableResourceSupplier = new DrawableResourceSupplier(11);
        // The result is dropped, so index 11 of this supplier has no field; any effect comes only
        // from the lazy call itself.
        kotlin.LazyKt.lazy(drawableResourceSupplier);
        drawable23 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(23));
        // Statement order in this block does not change any result, since no initializer reads
        // another field; only the index passed decides the resource.
        ic1080pCircleOutline = kotlin.LazyKt.lazy(new DrawableEntryFactory(5));
        icAcceptInset = kotlin.LazyKt.lazy(new DrawableEntryFactory(17));
        // DrawableEntryFactory has no case for 29, so this Lazy gets its default branch,
        // ic_account_selected; adding a case 29 there would change this field.
        icAccountSelected = kotlin.LazyKt.lazy(new DrawableEntryFactory(29));
        icon5 = kotlin.LazyKt.lazy(new DependencyProvider(5));
        icon6 = kotlin.LazyKt.lazy(new DependencyProvider(6));
        icon7 = kotlin.LazyKt.lazy(new DependencyProvider(7));
        drawable18 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(18));
        drawable29 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(29));
        // Index 10 resolves to ic_broken_image.png.
        icBrokenImage = kotlin.LazyKt.lazy(new DrawableEntryFactory(10));
        icCheckOrange = kotlin.LazyKt.lazy(new DrawableEntryFactory(21));
        icon2 = kotlin.LazyKt.lazy(new DependencyProvider(2));
        icon8 = kotlin.LazyKt.lazy(new DependencyProvider(8));
        icon9 = kotlin.LazyKt.lazy(new DependencyProvider(9));
        icon10 = kotlin.LazyKt.lazy(new DependencyProvider(10));
        // ProviderFactory indices 27 to 29 reuse numbers that DrawableResourceSupplier also takes,
        // but the classes are separate, so equal indices need not mean equal results.
        extra27 = kotlin.LazyKt.lazy(new ProviderFactory(27));
        extra28 = kotlin.LazyKt.lazy(new ProviderFactory(28));
        // DrawableResourceSupplier indices 0 to 28 follow in order except 7, 18 and 23, set
        // earlier, and 11, which has no field.
        drawable0 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(0));
        drawable1 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(1));
        drawable2 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(2));
        drawable3 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(3));
        drawable4 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(4));
        drawable5 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(5));
        drawable6 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(6));
        drawable8 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(8));
        drawable9 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(9));
        drawable10 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(10));
        drawable12 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(12));
        drawable13 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(13));
        drawable14 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(14));
        drawable15 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(15));
        drawable16 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(16));
        drawable17 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(17));
        drawable19 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(19));
        drawable20 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(20));
        drawable21 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(21));
        drawable22 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(22));
        drawable24 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(24));
        drawable25 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(25));
        drawable26 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(26));
        drawable27 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(27));
        drawable28 = kotlin.LazyKt.lazy(new DrawableResourceSupplier(28));
        icSocialX = kotlin.LazyKt.lazy(new DrawableEntryFactory(0));
        icUnselected = kotlin.LazyKt.lazy(new DrawableEntryFactory(1));
        icWallpaperGet = kotlin.LazyKt.lazy(new DrawableEntryFactory(2));
        icWallpaperSet = kotlin.LazyKt.lazy(new DrawableEntryFactory(3));
        icWarning = kotlin.LazyKt.lazy(new DrawableEntryFactory(4));
        icWifiOff = kotlin.LazyKt.lazy(new DrawableEntryFactory(6));
        // Example: the first read of panelsIconPreviewCelebration runs
        // DrawableEntryFactory(7).invoke(), building drawable:panels_icon_preview_celebration over
        // its PNG; later reads return that cached object without calling invoke again.
        panelsIconPreviewCelebration = kotlin.LazyKt.lazy(new DrawableEntryFactory(7));
        panelsIconPreviewCitrus = kotlin.LazyKt.lazy(new DrawableEntryFactory(8));
        panelsIconPreviewIvory = kotlin.LazyKt.lazy(new DrawableEntryFactory(9));
        // Index 11 is used here through DrawableEntryFactory even though
        // DrawableResourceSupplier(11) gets no field; the two index spaces are independent.
        panelsIconPreviewLocked = kotlin.LazyKt.lazy(new DrawableEntryFactory(11));
        panelsIconPreviewMidnight = kotlin.LazyKt.lazy(new DrawableEntryFactory(12));
        panelsIconPreviewPlusStandardDark = kotlin.LazyKt.lazy(new DrawableEntryFactory(13));
        panelsIconPreviewPlusStandardLight = kotlin.LazyKt.lazy(new DrawableEntryFactory(14));
        panelsIconPreviewPlusUnlimitedDark = kotlin.LazyKt.lazy(new DrawableEntryFactory(15));
        panelsIconPreviewPlusUnlimitedLight = kotlin.LazyKt.lazy(new DrawableEntryFactory(16));
        panelsIconPreviewSelected = kotlin.LazyKt.lazy(new DrawableEntryFactory(18));
        panelsIconPreviewSlate = kotlin.LazyKt.lazy(new DrawableEntryFactory(19));
        panelsIconPreviewUnselected = kotlin.LazyKt.lazy(new DrawableEntryFactory(20));
        // Indices 22 and 23 load JPEG files, unlike their neighbours.
        panelsPlusHero = kotlin.LazyKt.lazy(new DrawableEntryFactory(22));
        panelsPlusHighlightBackground = kotlin.LazyKt.lazy(new DrawableEntryFactory(23));
        photosAppIconApple = kotlin.LazyKt.lazy(new DrawableEntryFactory(24));
        photosAppIconGoogle = kotlin.LazyKt.lazy(new DrawableEntryFactory(25));
        shadowStackBottom = kotlin.LazyKt.lazy(new DrawableEntryFactory(26));
        shadowStackMiddle = kotlin.LazyKt.lazy(new DrawableEntryFactory(27));
        shadowTextBar = kotlin.LazyKt.lazy(new DrawableEntryFactory(28));
        // DependencyProvider indices 0, 1, 3 and 4 close the block; 2 and 5 to 10 are set earlier.
        icon0 = kotlin.LazyKt.lazy(new DependencyProvider(0));
        icon1 = kotlin.LazyKt.lazy(new DependencyProvider(1));
        icon3 = kotlin.LazyKt.lazy(new DependencyProvider(3));
        icon4 = kotlin.LazyKt.lazy(new DependencyProvider(4));
    }

    // The icons below have no drawable in the tree (their art is not in it): each field holds a
    // placeholder entry named after the field.
    public static final kotlin.Lazy icon15 = placeholder("icon15");
    public static final kotlin.Lazy icon16 = placeholder("icon16");
    public static final kotlin.Lazy icon17 = placeholder("icon17");
    public static final kotlin.Lazy icon18 = placeholder("icon18");
    public static final kotlin.Lazy icon19 = placeholder("icon19");
    public static final kotlin.Lazy icon20 = placeholder("icon20");
    public static final kotlin.Lazy icon21 = placeholder("icon21");
    public static final kotlin.Lazy icon22 = placeholder("icon22");
    public static final kotlin.Lazy icon23 = placeholder("icon23");
    public static final kotlin.Lazy icon24 = placeholder("icon24");
    public static final kotlin.Lazy icon25 = placeholder("icon25");
    public static final kotlin.Lazy icon26 = placeholder("icon26");
    public static final kotlin.Lazy icon27 = placeholder("icon27");
    public static final kotlin.Lazy icon28 = placeholder("icon28");
    public static final kotlin.Lazy icon29 = placeholder("icon29");
    public static final kotlin.Lazy icon30 = placeholder("icon30");
    public static final kotlin.Lazy icon31 = placeholder("icon31");
    public static final kotlin.Lazy icon32 = placeholder("icon32");
    public static final kotlin.Lazy icon47 = placeholder("icon47");
    public static final kotlin.Lazy icon48 = placeholder("icon48");
    public static final kotlin.Lazy icon49 = placeholder("icon49");
    public static final kotlin.Lazy icon52 = placeholder("icon52");
    public static final kotlin.Lazy icon53 = placeholder("icon53");
    public static final kotlin.Lazy icon54 = placeholder("icon54");
    public static final kotlin.Lazy icon55 = placeholder("icon55");
    public static final kotlin.Lazy icon56 = placeholder("icon56");
    public static final kotlin.Lazy icon57 = placeholder("icon57");
    public static final kotlin.Lazy icon58 = placeholder("icon58");
    public static final kotlin.Lazy icon63 = placeholder("icon63");
    public static final kotlin.Lazy icon64 = placeholder("icon64");
    public static final kotlin.Lazy icon70 = placeholder("icon70");
    public static final kotlin.Lazy icon71 = placeholder("icon71");
    public static final kotlin.Lazy icon72 = placeholder("icon72");
    public static final kotlin.Lazy icon73 = placeholder("icon73");

    /**
     * Builds a Lazy whose lambda makes drawable:<name> with one item at <name>.xml in the same
     * drawable folder DrawableEntryFactory uses; for example icon16 gives drawable:icon16 and
     * icon16.xml. The field initializers that call it run after the static block, in declaration
     * order.
     */
    private static kotlin.Lazy placeholder(final String name) {
        // Only the name varies between calls and both the id and the path are built from it, so
        // they always agree; any other name produces a new, distinct resource.
        return kotlin.LazyKt.lazy(() -> new DrawableResource("drawable:" + name, Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/" + name + ".xml", -1L, -1L))));
    }
}
