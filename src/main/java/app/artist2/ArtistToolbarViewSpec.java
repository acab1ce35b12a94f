package app.artist2;

import animation.AnimatedViewSpec;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;
import app.helpers.CommonUtils2;
import app.ui.state.UiStrings;
import i9.e_2;

import text.TextBuilders;

/**
 * Toolbar geometry for the artist screen: the collapse range, title and social link placement, and
 * two animated specs.
 */
public final class ArtistToolbarViewSpec implements ViewSpec {

    public final float minToolbarHeight;
    public final float maxToolbarHeight;
    public final float paddingDefault;
    public final AnimatedViewSpec profileAnimatedViewSpec;
    public final AnimatedViewSpec separatorViewSpec;
    public final float titleTop;
    public final float titleHeight;
    public final float socialLinksTop;
    public final float socialLinksHeight;
    public final float separatorHeight;

    /**
     * Arguments map positionally in this order: min and max toolbar height, padding, the profile
     * and separator animated specs, title top and height, social links top and height, and
     * separator height. Swapping two floats compiles silently.
     */
    public ArtistToolbarViewSpec(float f, float f2, float f3, AnimatedViewSpec animatedViewSpec, AnimatedViewSpec animatedViewSpec2, float f4, float f5, float f6, float f7, float f8) {
        this.minToolbarHeight = f;
        this.maxToolbarHeight = f2;
        this.paddingDefault = f3;
        this.profileAnimatedViewSpec = animatedViewSpec;
        this.separatorViewSpec = animatedViewSpec2;
        this.titleTop = f4;
        this.titleHeight = f5;
        this.socialLinksTop = f6;
        this.socialLinksHeight = f7;
        this.separatorHeight = f8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistToolbarViewSpec)) {
            return false;
        }
        ArtistToolbarViewSpec artistToolbarViewSpec = (ArtistToolbarViewSpec) obj;
        // Both animated specs are dereferenced here, so passing null for either makes equals
        // throw.
        return e_2.a(this.minToolbarHeight, artistToolbarViewSpec.minToolbarHeight) && e_2.a(this.maxToolbarHeight, artistToolbarViewSpec.maxToolbarHeight) && e_2.a(this.paddingDefault, artistToolbarViewSpec.paddingDefault) && this.profileAnimatedViewSpec.equals(artistToolbarViewSpec.profileAnimatedViewSpec) && this.separatorViewSpec.equals(artistToolbarViewSpec.separatorViewSpec) && e_2.a(this.titleTop, artistToolbarViewSpec.titleTop) && e_2.a(this.titleHeight, artistToolbarViewSpec.titleHeight) && e_2.a(this.socialLinksTop, artistToolbarViewSpec.socialLinksTop) && e_2.a(this.socialLinksHeight, artistToolbarViewSpec.socialLinksHeight) && e_2.a(this.separatorHeight, artistToolbarViewSpec.separatorHeight);
    }

    public final int hashCode() {
        // A multiply-by-31 fold over all ten fields in declaration order; the two animated specs
        // are hashed directly and must be non-null. Any field added to equals must be added here
        // too.
        return Float.hashCode(this.separatorHeight) + CommonUtils2.hashFloat(this.socialLinksHeight, CommonUtils2.hashFloat(this.socialLinksTop, CommonUtils2.hashFloat(this.titleHeight, CommonUtils2.hashFloat(this.titleTop, (this.separatorViewSpec.hashCode() + ((this.profileAnimatedViewSpec.hashCode() + CommonUtils2.hashFloat(this.paddingDefault, CommonUtils2.hashFloat(this.maxToolbarHeight, Float.hashCode(this.minToolbarHeight) * 31, 31), 31)) * 31)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        String text = e_2.e(this.minToolbarHeight);
        String text2 = e_2.e(this.maxToolbarHeight);
        String text3 = e_2.e(this.paddingDefault);
        String text4 = e_2.e(this.titleTop);
        String text5 = e_2.e(this.titleHeight);
        String text6 = e_2.e(this.socialLinksTop);
        String text7 = e_2.e(this.socialLinksHeight);
        String text8 = e_2.e(this.separatorHeight);
        // Text formatting is split across several helpers, but the output lists the fields in
        // declaration order.
        StringBuilder sbStartBuilder = UiStrings.startBuilder("ArtistToolbarViewSpec(minToolbarHeight=", text, ", maxToolbarHeight=", text2, ", paddingDefault=");
        sbStartBuilder.append(text3);
        sbStartBuilder.append(", profileAnimatedViewSpec=");
        sbStartBuilder.append(this.profileAnimatedViewSpec);
        sbStartBuilder.append(", separatorViewSpec=");
        sbStartBuilder.append(this.separatorViewSpec);
        sbStartBuilder.append(", titleTop=");
        sbStartBuilder.append(text4);
        sbStartBuilder.append(", titleHeight=");
        TextBuilders.appendStrings(sbStartBuilder, text5, ", socialLinksTop=", text6, ", socialLinksHeight=");
        return TextHelpers.appendStrings(sbStartBuilder, text7, ", separatorHeight=", text8, ")");
    }
}
