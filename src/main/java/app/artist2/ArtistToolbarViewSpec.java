/*
 * Immutable layout values for the collapsible artist toolbar: eight dp sizes plus two animated
 * sub-specs for the profile image and the separator. Instances compare and hash by all ten fields.
 * toString prints each dp value and writes NaN as Dp.Unspecified.
 */
package app.artist2;

import animation.AnimatedViewSpec;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;
import hashing.HashCombiner;
import strings.StringBuilders;


public final class ArtistToolbarViewSpec implements ViewSpec {

    /**
     * Set from the first two constructor arguments, in that order; since every dp field is a plain
     * float, swapping them at a call site still compiles.
     */
    public final float minToolbarHeight;
    public final float maxToolbarHeight;
    public final float paddingDefault;
    /**
     * Must be non-null: equals, hashCode and toString call methods on both animated specs
     * directly.
     */
    public final AnimatedViewSpec profileAnimatedViewSpec;
    public final AnimatedViewSpec separatorViewSpec;
    public final float titleTop;
    public final float titleHeight;
    public final float socialLinksTop;
    public final float socialLinksHeight;
    public final float separatorHeight;

    /**
     * Arguments map to the fields in declaration order; three leading and five trailing floats
     * share one type, so argument order at call sites is the only guard against mixing them up.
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
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0; the
        // two animated specs use their own equals.
        return Float.compare(this.minToolbarHeight, artistToolbarViewSpec.minToolbarHeight) == 0 && Float.compare(this.maxToolbarHeight, artistToolbarViewSpec.maxToolbarHeight) == 0 && Float.compare(this.paddingDefault, artistToolbarViewSpec.paddingDefault) == 0 && this.profileAnimatedViewSpec.equals(artistToolbarViewSpec.profileAnimatedViewSpec) && this.separatorViewSpec.equals(artistToolbarViewSpec.separatorViewSpec) && Float.compare(this.titleTop, artistToolbarViewSpec.titleTop) == 0 && Float.compare(this.titleHeight, artistToolbarViewSpec.titleHeight) == 0 && Float.compare(this.socialLinksTop, artistToolbarViewSpec.socialLinksTop) == 0 && Float.compare(this.socialLinksHeight, artistToolbarViewSpec.socialLinksHeight) == 0 && Float.compare(this.separatorHeight, artistToolbarViewSpec.separatorHeight) == 0;
    }

    public final int hashCode() {
        // Starts from minToolbarHeight and folds in each later field in declaration order, mixing
        // in both animated specs' hash codes with multiply-by-31 steps. Every field that equals
        // compares feeds the result, so equal specs hash alike.
        return Float.hashCode(this.separatorHeight) + HashCombiner.combine(this.socialLinksHeight, HashCombiner.combine(this.socialLinksTop, HashCombiner.combine(this.titleHeight, HashCombiner.combine(this.titleTop, (this.separatorViewSpec.hashCode() + ((this.profileAnimatedViewSpec.hashCode() + HashCombiner.combine(this.paddingDefault, HashCombiner.combine(this.maxToolbarHeight, Float.hashCode(this.minToolbarHeight) * 31, 31), 31)) * 31)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        String text = (Float.isNaN(this.minToolbarHeight) ? "Dp.Unspecified" : this.minToolbarHeight + ".dp");
        String text2 = (Float.isNaN(this.maxToolbarHeight) ? "Dp.Unspecified" : this.maxToolbarHeight + ".dp");
        String text3 = (Float.isNaN(this.paddingDefault) ? "Dp.Unspecified" : this.paddingDefault + ".dp");
        String text4 = (Float.isNaN(this.titleTop) ? "Dp.Unspecified" : this.titleTop + ".dp");
        String text5 = (Float.isNaN(this.titleHeight) ? "Dp.Unspecified" : this.titleHeight + ".dp");
        String text6 = (Float.isNaN(this.socialLinksTop) ? "Dp.Unspecified" : this.socialLinksTop + ".dp");
        String text7 = (Float.isNaN(this.socialLinksHeight) ? "Dp.Unspecified" : this.socialLinksHeight + ".dp");
        String text8 = (Float.isNaN(this.separatorHeight) ? "Dp.Unspecified" : this.separatorHeight + ".dp");
        // The text is built in constructor field order; the two final helper calls each append
        // four strings, the last ending with the closing parenthesis.
        StringBuilder sbStartBuilder = StringBuilders.of("ArtistToolbarViewSpec(minToolbarHeight=", text, ", maxToolbarHeight=", text2, ", paddingDefault=");
        sbStartBuilder.append(text3);
        sbStartBuilder.append(", profileAnimatedViewSpec=");
        sbStartBuilder.append(this.profileAnimatedViewSpec);
        sbStartBuilder.append(", separatorViewSpec=");
        sbStartBuilder.append(this.separatorViewSpec);
        sbStartBuilder.append(", titleTop=");
        sbStartBuilder.append(text4);
        sbStartBuilder.append(", titleHeight=");
        TextHelpers.appendStrings(sbStartBuilder, text5, ", socialLinksTop=", text6, ", socialLinksHeight=");
        return TextHelpers.appendStrings(sbStartBuilder, text7, ", separatorHeight=", text8, ")");
    }
}
