/*
 * Size and border width, in Dp, of the profile image indicator, with value equality and a Dp-style
 * text form.
 */
package app.profile;

import app.fontsize.TextHelpers;

public final class ProfileImageIndicatorViewSpec {
    public final float borderSize;
    public final float size;

    /**
     * The constructor takes size first, even though borderSize is declared first.
     */
    public ProfileImageIndicatorViewSpec(float size, float borderSize) {
        this.size = size;
        this.borderSize = borderSize;
    }

    public final String toString() {
        // Example: size 24f and borderSize NaN print size=24.0.dp and borderSize=Dp.Unspecified.
        return TextHelpers.concat5("ProfileImageIndicatorViewSpec(size=", (Float.isNaN(this.size) ? "Dp.Unspecified" : this.size + ".dp"), ", borderSize=", (Float.isNaN(this.borderSize) ? "Dp.Unspecified" : this.borderSize + ".dp"), ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileImageIndicatorViewSpec)) {
            return false;
        }
        ProfileImageIndicatorViewSpec profileImageIndicatorViewSpec = (ProfileImageIndicatorViewSpec) obj;
        return Float.compare(this.size, profileImageIndicatorViewSpec.size) == 0 && Float.compare(this.borderSize, profileImageIndicatorViewSpec.borderSize) == 0;
    }

    public final int hashCode() {
        // Computes the hash of size times 31 plus the hash of borderSize; Float.hashCode agrees
        // with the Float.compare used in equals, so NaN sizes hash alike.
        return Float.hashCode(this.borderSize) + (Float.hashCode(this.size) * 31);
    }
}
