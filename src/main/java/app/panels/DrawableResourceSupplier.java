/*
 * Kotlin Function0 that builds one of thirty Compose drawable resources, chosen by an integer
 * fixed at construction. Each resource has an id of the form "drawable:" plus the file stem, and a
 * single ResourceItem that points at a file under the module's composeResources drawable folder.
 */
package app.panels;

import java.util.Collections;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Callers hold one supplier per icon and call invoke when they need the resource. The supplier
 * caches nothing, so every call builds a fresh DrawableResource, and any sharing of one instance
 * has to happen in the caller.
 */
public final class DrawableResourceSupplier implements Function0 {

    // Selects which drawable this supplier produces
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected here; they fall through to the
     * default branch.
     */
    public DrawableResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The numbering does not follow file names or alphabetical order. For example, kind 7 is
        // an Apple logo set between icon entries, and kind 23 is a Google mark. Changing which
        // case holds which number silently changes the image that existing callers get.
        switch (this.kind) {
            case 0:
                // Each entry has the same shape: a singleton set holding one ResourceItem with an
                // empty qualifier set, the file path including its extension, and the two -1L
                // values passed unchanged. The id after "drawable:" always repeats the file stem,
                // so a rename has to touch both strings.
                return new DrawableResource("drawable:ic_cross_gray", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_cross_gray.png", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:ic_download", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_download.png", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:ic_edit", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_edit.png", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:ic_explore_selected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_explore_selected.png", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:ic_explore_unselected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_explore_unselected.png", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:ic_favorite_off", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_favorite_off.png", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:ic_favorite_on", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_favorite_on.png", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:apple_logo_square_black", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/apple_logo_square_black.png", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:ic_filter", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_filter.png", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:ic_following", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_following.png", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:ic_home_selected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_home_selected.png", -1L, -1L)));
            case 11:
                // This kind alone points at an .svg file. Every other case loads a .png, so code
                // that renders the result may have to handle both formats.
                return new DrawableResource("drawable:broken_image", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/broken_image.svg", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:ic_home_unselected", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_home_unselected.png", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:ic_info", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_info.png", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:ic_creator", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_creator.png", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:ic_creator_inset", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_creator_inset.png", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:ic_creator_with_flair", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_creator_with_flair.png", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:ic_onboarding_check", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_onboarding_check.png", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:ic_ai_enhanced", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_ai_enhanced.png", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:ic_panels_plus", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_panels_plus.png", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:ic_panels_plus_circle_outline", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_panels_plus_circle_outline.png", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:ic_panels_plus_on_background", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_panels_plus_on_background.png", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:ic_profile", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_profile.png", -1L, -1L)));
            case 23:
                // Kinds 23 to 28 continue the same pattern. The names here do not mark brand
                // images apart from icons, so callers have to know the kind number for each one.
                return new DrawableResource("drawable:google_g_256", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/google_g_256.png", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:ic_profile_curator_shadow", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_profile_curator_shadow.png", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:ic_profile_shadow", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_profile_shadow.png", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:ic_reward_ad", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_reward_ad.png", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:ic_share_inset", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_share_inset.png", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:ic_social_instagram", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_social_instagram.png", -1L, -1L)));
            // Catches kind 29 and every other value not listed above, including negative numbers.
            // For example, new DrawableResourceSupplier(-1).invoke() and new
            // DrawableResourceSupplier(99).invoke() both return the ic_ai_enhanced_circle_outline
            // resource, so a mistyped kind shows this image instead of failing.
            default:
                return new DrawableResource("drawable:ic_ai_enhanced_circle_outline", Collections.singleton(new ResourceItem(Collections.emptySet(), "composeResources/telmeto.resources/drawable/ic_ai_enhanced_circle_outline.png", -1L, -1L)));
        }
    }
}
