/*
 * Maps a small integer to a compose DrawableResource for one bundled image, so a Kotlin Lazy can
 * build the resource on first use instead of at class load. ImageResources passes one fixed index
 * per field, and each index from 0 to 29 is used by exactly one field there. invoke reads only the
 * final index, so one factory always describes the same resource, but every call allocates new
 * objects; the caching comes from the Lazy that wraps the factory. Indices 0 to 28 pick named
 * cases and anything else falls to the default.
 */
package app.panels;

import java.util.Collections;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Builds the drawable resource picked by {@link #index}.
 */
public final class DrawableEntryFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Set at construction and never changed; values 0 to 28 select a case, and any other value,
     * negative or large, selects the default drawable.
     */
    public final int index;

    /**
     * There is no range check here, so an out-of-range index is accepted and only shows up later
     * as the default image.
     */
    public DrawableEntryFactory(final int index) {
        this.index = index;
    }

    /**
     * Returns Object because the interface is the raw Function0. Each case builds an id of the
     * form drawable:<name> and one ResourceItem with an empty qualifier set, a file path under the
     * drawable folder, and -1L for both long arguments.
     */
    @Override
    public final Object invoke() {
        // In every case the id and the file name share the same base name, so a new entry must
        // keep both in step and use an index that no field already passes.
        switch (this.index) {
            case 0: {
                // Example: index 0 yields id drawable:ic_social_x and a single item whose path
                // ends in ic_social_x.png.
                return new DrawableResource("drawable:ic_social_x", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_social_x.png", -1L, -1L)));
            }
            case 1: {
                return new DrawableResource("drawable:ic_unselected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_unselected.png", -1L, -1L)));
            }
            case 2: {
                return new DrawableResource("drawable:ic_wallpaper_get", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_wallpaper_get.png", -1L, -1L)));
            }
            case 3: {
                return new DrawableResource("drawable:ic_wallpaper_set", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_wallpaper_set.png", -1L, -1L)));
            }
            case 4: {
                return new DrawableResource("drawable:ic_warning", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_warning.png", -1L, -1L)));
            }
            case 5: {
                return new DrawableResource("drawable:ic_1080p_circle_outline", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_1080p_circle_outline.png", -1L, -1L)));
            }
            case 6: {
                return new DrawableResource("drawable:ic_wifi_off", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_wifi_off.png", -1L, -1L)));
            }
            case 7: {
                return new DrawableResource("drawable:panels_icon_preview_celebration", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_celebration.png", -1L, -1L)));
            }
            case 8: {
                return new DrawableResource("drawable:panels_icon_preview_citrus", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_citrus.png", -1L, -1L)));
            }
            case 9: {
                return new DrawableResource("drawable:panels_icon_preview_ivory", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_ivory.png", -1L, -1L)));
            }
            case 10: {
                return new DrawableResource("drawable:ic_broken_image", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_broken_image.png", -1L, -1L)));
            }
            case 11: {
                // Index 11 here is the locked preview and has a field in ImageResources; the index
                // 11 given to DrawableResourceSupplier there belongs to a different class and does
                // not touch this case.
                return new DrawableResource("drawable:panels_icon_preview_locked", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_locked.png", -1L, -1L)));
            }
            case 12: {
                return new DrawableResource("drawable:panels_icon_preview_midnight", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_midnight.png", -1L, -1L)));
            }
            case 13: {
                // Cases 13 to 16 form dark and light pairs; within a pair only the suffix of the
                // name and file differs.
                return new DrawableResource("drawable:panels_icon_preview_plus_standard_dark", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_plus_standard_dark.png", -1L, -1L)));
            }
            case 14: {
                return new DrawableResource("drawable:panels_icon_preview_plus_standard_light", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_plus_standard_light.png", -1L, -1L)));
            }
            case 15: {
                return new DrawableResource("drawable:panels_icon_preview_plus_unlimited_dark", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_plus_unlimited_dark.png", -1L, -1L)));
            }
            case 16: {
                return new DrawableResource("drawable:panels_icon_preview_plus_unlimited_light", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_plus_unlimited_light.png", -1L, -1L)));
            }
            case 17: {
                // Index 17 backs icAcceptInset in ImageResources.
                return new DrawableResource("drawable:ic_accept_inset", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_accept_inset.png", -1L, -1L)));
            }
            case 18: {
                return new DrawableResource("drawable:panels_icon_preview_selected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_selected.png", -1L, -1L)));
            }
            case 19: {
                return new DrawableResource("drawable:panels_icon_preview_slate", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_slate.png", -1L, -1L)));
            }
            case 20: {
                return new DrawableResource("drawable:panels_icon_preview_unselected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_icon_preview_unselected.png", -1L, -1L)));
            }
            case 21: {
                return new DrawableResource("drawable:ic_check_orange", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_check_orange.png", -1L, -1L)));
            }
            case 22: {
                // Cases 22 and 23 are the only JPEG files; every other case points at a PNG.
                return new DrawableResource("drawable:panels_plus_hero", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_plus_hero.jpg", -1L, -1L)));
            }
            case 23: {
                return new DrawableResource("drawable:panels_plus_highlight_background", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/panels_plus_highlight_background.jpg", -1L, -1L)));
            }
            case 24: {
                return new DrawableResource("drawable:photos_app_icon_apple", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/photos_app_icon_apple.png", -1L, -1L)));
            }
            case 25: {
                return new DrawableResource("drawable:photos_app_icon_google", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/photos_app_icon_google.png", -1L, -1L)));
            }
            case 26: {
                // Cases 26 to 28 back shadowStackBottom, shadowStackMiddle and shadowTextBar in
                // ImageResources.
                return new DrawableResource("drawable:shadow_stack_bottom", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/shadow_stack_bottom.png", -1L, -1L)));
            }
            case 27: {
                return new DrawableResource("drawable:shadow_stack_middle", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/shadow_stack_middle.png", -1L, -1L)));
            }
            case 28: {
                return new DrawableResource("drawable:shadow_text_bar", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/shadow_text_bar.png", -1L, -1L)));
            }
            default: {
                // Reached for any index other than 0 to 28. ImageResources relies on this with
                // index 29 for icAccountSelected, so giving 29 its own case would change that
                // field's image, and a wrong index such as 30 would silently yield this same
                // account icon.
                return new DrawableResource("drawable:ic_account_selected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_account_selected.png", -1L, -1L)));
            }
        }
    }
}
