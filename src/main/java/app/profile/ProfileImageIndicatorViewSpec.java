package app.profile;

import app.fontsize.TextHelpers;
import i9.e_2;

public final class ProfileImageIndicatorViewSpec {
    public final float borderSize;
    public final float size;

    public ProfileImageIndicatorViewSpec(float size, float borderSize) {
        this.size = size;
        this.borderSize = borderSize;
    }

    public final String toString() {
        return TextHelpers.concat5("ProfileImageIndicatorViewSpec(size=", e_2.e(this.size), ", borderSize=", e_2.e(this.borderSize), ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileImageIndicatorViewSpec)) {
            return false;
        }
        ProfileImageIndicatorViewSpec profileImageIndicatorViewSpec = (ProfileImageIndicatorViewSpec) obj;
        return e_2.a(this.size, profileImageIndicatorViewSpec.size) && e_2.a(this.borderSize, profileImageIndicatorViewSpec.borderSize);
    }

    public final int hashCode() {
        // Same as size * 31 + borderSize, matching the two fields in equals.
        return Float.hashCode(this.borderSize) + (Float.hashCode(this.size) * 31);
    }
}
