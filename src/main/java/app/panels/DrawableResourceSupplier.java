package app.panels;

import app.helpers.CommonUtils2;
import functions.Function0;
import resources.ResourceEntry;

/**
 * Supplies one bundled drawable entry chosen by kind.
 */
public final class DrawableResourceSupplier implements Function0 {

    // Selects which drawable this supplier produces
    public final int kind;

    public DrawableResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new ResourceEntry whose single path matches its key name.
        switch (this.kind) {
            case 0:
                return new ResourceEntry("drawable:ic_cross_gray", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_cross_gray.png"));
            case 1:
                return new ResourceEntry("drawable:ic_download", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_download.png"));
            case 2:
                return new ResourceEntry("drawable:ic_edit", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_edit.png"));
            case 3:
                return new ResourceEntry("drawable:ic_explore_selected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_explore_selected.png"));
            case 4:
                return new ResourceEntry("drawable:ic_explore_unselected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_explore_unselected.png"));
            case 5:
                return new ResourceEntry("drawable:ic_favorite_off", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_favorite_off.png"));
            case 6:
                return new ResourceEntry("drawable:ic_favorite_on", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_favorite_on.png"));
            case 7:
                return new ResourceEntry("drawable:apple_logo_square_black", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/apple_logo_square_black.png"));
            case 8:
                return new ResourceEntry("drawable:ic_filter", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_filter.png"));
            case 9:
                return new ResourceEntry("drawable:ic_following", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_following.png"));
            case 10:
                return new ResourceEntry("drawable:ic_home_selected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_home_selected.png"));
            case 11:
                // This is the only entry backed by an SVG file; all the others are PNG.
                return new ResourceEntry("drawable:broken_image", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/broken_image.svg"));
            case 12:
                return new ResourceEntry("drawable:ic_home_unselected", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_home_unselected.png"));
            case 13:
                return new ResourceEntry("drawable:ic_info", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_info.png"));
            case 14:
                return new ResourceEntry("drawable:ic_creator", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_creator.png"));
            case 15:
                return new ResourceEntry("drawable:ic_creator_inset", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_creator_inset.png"));
            case 16:
                return new ResourceEntry("drawable:ic_creator_with_flair", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_creator_with_flair.png"));
            case 17:
                return new ResourceEntry("drawable:ic_onboarding_check", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_onboarding_check.png"));
            case 18:
                return new ResourceEntry("drawable:ic_ai_enhanced", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_ai_enhanced.png"));
            case 19:
                return new ResourceEntry("drawable:ic_panels_plus", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_panels_plus.png"));
            case 20:
                return new ResourceEntry("drawable:ic_panels_plus_circle_outline", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_panels_plus_circle_outline.png"));
            case 21:
                return new ResourceEntry("drawable:ic_panels_plus_on_background", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_panels_plus_on_background.png"));
            case 22:
                return new ResourceEntry("drawable:ic_profile", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_profile.png"));
            case 23:
                return new ResourceEntry("drawable:google_g_256", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/google_g_256.png"));
            case 24:
                return new ResourceEntry("drawable:ic_profile_curator_shadow", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_profile_curator_shadow.png"));
            case 25:
                return new ResourceEntry("drawable:ic_profile_shadow", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_profile_shadow.png"));
            case 26:
                return new ResourceEntry("drawable:ic_reward_ad", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_reward_ad.png"));
            case 27:
                return new ResourceEntry("drawable:ic_share_inset", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_share_inset.png"));
            case 28:
                return new ResourceEntry("drawable:ic_social_instagram", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_social_instagram.png"));
            // Every kind outside 0 to 28, including negative values, yields this drawable.
            default:
                return new ResourceEntry("drawable:ic_ai_enhanced_circle_outline", CommonUtils2.singletonSet("composeResources/telmeto.resources/drawable/ic_ai_enhanced_circle_outline.png"));
        }
    }
}
