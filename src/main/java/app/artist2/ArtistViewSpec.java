/*
 * Top-level artist screen layout: a default padding, the toolbar spec, and a profile image size
 * fixed at 100 for every instance.
 */
package app.artist2;

import app.feed.render.ViewSpec;

import strings.StringBuilders;

public final class ArtistViewSpec implements ViewSpec {

    public final float paddingDefault;
    public final ArtistToolbarViewSpec toolbarViewSpec;
    /**
     * Not a constructor argument, yet still part of equals, hashCode and toString, so every
     * instance carries the same value.
     */
    public final float profileImageSize = 100;

    public ArtistViewSpec(float f, ArtistToolbarViewSpec artistToolbarViewSpec) {
        this.paddingDefault = f;
        this.toolbarViewSpec = artistToolbarViewSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistViewSpec)) {
            return false;
        }
        ArtistViewSpec artistViewSpec = (ArtistViewSpec) obj;
        return Float.compare(this.paddingDefault, artistViewSpec.paddingDefault) == 0 && this.toolbarViewSpec.equals(artistViewSpec.toolbarViewSpec) && Float.compare(this.profileImageSize, artistViewSpec.profileImageSize) == 0;
    }

    public final int hashCode() {
        // Combines padding, toolbar hash and image size with multiply-by-31 steps; toolbarViewSpec
        // must be non-null here and in equals.
        return Float.hashCode(this.profileImageSize) + ((this.toolbarViewSpec.hashCode() + (Float.hashCode(this.paddingDefault) * 31)) * 31);
    }

    public final String toString() {
        String text = (Float.isNaN(this.paddingDefault) ? "Dp.Unspecified" : this.paddingDefault + ".dp");
        String text2 = (Float.isNaN(this.profileImageSize) ? "Dp.Unspecified" : this.profileImageSize + ".dp");
        return StringBuilders.of("ArtistViewSpec(paddingDefault=", text, ", toolbarViewSpec=").append(this.toolbarViewSpec).append(", profileImageSize=").append(text2).append(")").toString();
    }
}
