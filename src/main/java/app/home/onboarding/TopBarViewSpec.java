/*
 * A value object for the home top bar's height, tab container height and the vertical padding
 * around the profile image, in dp. equals, hashCode and toString follow the same field order.
 */
package app.home.onboarding;

import app.feed.render.ViewSpec;

public final class TopBarViewSpec implements ViewSpec {

    public final float height;

    public final float tabContainerHeight;

    public final float profileVerticalPadding;

    public TopBarViewSpec(float height, float tabContainerHeight, float profileVerticalPadding) {
        this.height = height;
        this.tabContainerHeight = tabContainerHeight;
        this.profileVerticalPadding = profileVerticalPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarViewSpec)) {
            return false;
        }
        TopBarViewSpec topBarViewSpec = (TopBarViewSpec) obj;
        // The floats are compared as Dp values (Float.compare) instead of ==, so NaN equals NaN.
        return Float.compare(this.height, topBarViewSpec.height) == 0 && Float.compare(this.tabContainerHeight, topBarViewSpec.tabContainerHeight) == 0 && Float.compare(this.profileVerticalPadding, topBarViewSpec.profileVerticalPadding) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the three Float.hashCode values as (height*31 + tabContainerHeight)*31 +
        // profileVerticalPadding. This agrees with the Float.compare equality: -0.0 and 0.0 count
        // as different, and every NaN counts as the same.
        return Float.hashCode(this.profileVerticalPadding) + (Float.hashCode(this.tabContainerHeight) + Float.hashCode(this.height) * 31) * 31;
    }

    @Override
    public final String toString() {
        // A NaN field prints as Dp.Unspecified and any other as its value plus .dp, so a
        // tabContainerHeight of 48 appears as tabContainerHeight=48.0.dp.
        String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String tabContainerHeightText = (Float.isNaN(this.tabContainerHeight) ? "Dp.Unspecified" : this.tabContainerHeight + ".dp");
        String profileVerticalPaddingText = (Float.isNaN(this.profileVerticalPadding) ? "Dp.Unspecified" : this.profileVerticalPadding + ".dp");
        return "HomeTopBarViewSpec(height=" + heightText + ", tabContainerHeight=" + tabContainerHeightText + ", profileVerticalPadding=" + profileVerticalPaddingText + ")";
    }
}
