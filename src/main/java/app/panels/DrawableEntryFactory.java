package app.panels;

import app.helpers.CommonUtils2;

/**
 * Builds the drawable resource picked by {@link #index}.
 */
public final class DrawableEntryFactory implements Lh.a_2 {
    public final int index;

    /**
     * The index is not range-checked: 0 to 28 select a named case, and any other value, including
     * 29 and negatives, falls to the default branch.
     */
    public DrawableEntryFactory(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Index values are shared with ImageResources, which builds its fields from these numbers;
        // reordering or renumbering cases silently changes which image each field resolves to.
        switch (this.index) {
            case 0: {
                // The key suffix and the file name stem match in every case, so renaming one
                // without the other breaks that pairing.
                return new Mj.e_2("drawable:ic_social_x", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_social_x.png"));
            }
            case 1: {
                return new Mj.e_2("drawable:ic_unselected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_unselected.png"));
            }
            case 2: {
                return new Mj.e_2("drawable:ic_wallpaper_get", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_wallpaper_get.png"));
            }
            case 3: {
                return new Mj.e_2("drawable:ic_wallpaper_set", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_wallpaper_set.png"));
            }
            case 4: {
                return new Mj.e_2("drawable:ic_warning", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_warning.png"));
            }
            case 5: {
                return new Mj.e_2("drawable:ic_1080p_circle_outline", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_1080p_circle_outline.png"));
            }
            case 6: {
                return new Mj.e_2("drawable:ic_wifi_off", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_wifi_off.png"));
            }
            case 7: {
                return new Mj.e_2("drawable:panels_icon_preview_celebration", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_celebration.png"));
            }
            case 8: {
                return new Mj.e_2("drawable:panels_icon_preview_citrus", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_citrus.png"));
            }
            case 9: {
                return new Mj.e_2("drawable:panels_icon_preview_ivory", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_ivory.png"));
            }
            case 10: {
                return new Mj.e_2("drawable:ic_broken_image", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_broken_image.png"));
            }
            case 11: {
                return new Mj.e_2("drawable:panels_icon_preview_locked", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_locked.png"));
            }
            case 12: {
                return new Mj.e_2("drawable:panels_icon_preview_midnight", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_midnight.png"));
            }
            case 13: {
                return new Mj.e_2("drawable:panels_icon_preview_plus_standard_dark", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_plus_standard_dark.png"));
            }
            case 14: {
                return new Mj.e_2("drawable:panels_icon_preview_plus_standard_light", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_plus_standard_light.png"));
            }
            case 15: {
                return new Mj.e_2("drawable:panels_icon_preview_plus_unlimited_dark", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_plus_unlimited_dark.png"));
            }
            case 16: {
                return new Mj.e_2("drawable:panels_icon_preview_plus_unlimited_light", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_plus_unlimited_light.png"));
            }
            case 17: {
                return new Mj.e_2("drawable:ic_accept_inset", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_accept_inset.png"));
            }
            case 18: {
                return new Mj.e_2("drawable:panels_icon_preview_selected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_selected.png"));
            }
            case 19: {
                return new Mj.e_2("drawable:panels_icon_preview_slate", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_slate.png"));
            }
            case 20: {
                return new Mj.e_2("drawable:panels_icon_preview_unselected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_icon_preview_unselected.png"));
            }
            case 21: {
                return new Mj.e_2("drawable:ic_check_orange", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_check_orange.png"));
            }
            case 22: {
                // Cases 22 and 23 point at .jpg files while every other case points at .png, so
                // the extension must be kept per entry.
                return new Mj.e_2("drawable:panels_plus_hero", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_plus_hero.jpg"));
            }
            case 23: {
                return new Mj.e_2("drawable:panels_plus_highlight_background", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/panels_plus_highlight_background.jpg"));
            }
            case 24: {
                return new Mj.e_2("drawable:photos_app_icon_apple", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/photos_app_icon_apple.png"));
            }
            case 25: {
                return new Mj.e_2("drawable:photos_app_icon_google", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/photos_app_icon_google.png"));
            }
            case 26: {
                return new Mj.e_2("drawable:shadow_stack_bottom", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/shadow_stack_bottom.png"));
            }
            case 27: {
                return new Mj.e_2("drawable:shadow_stack_middle", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/shadow_stack_middle.png"));
            }
            case 28: {
                return new Mj.e_2("drawable:shadow_text_bar", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/shadow_text_bar.png"));
            }
            // ImageResources passes 29 to reach this branch for icAccountSelected, so adding a
            // case 29 would change that field.
            default: {
                return new Mj.e_2("drawable:ic_account_selected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_account_selected.png"));
            }
        }
    }
}
