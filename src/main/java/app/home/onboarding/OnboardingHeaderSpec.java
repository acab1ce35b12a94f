/*
 * A value object for the onboarding header's height, vertical padding and item spacing in dp.
 * Equality, hashing and text all handle the three floats field by field.
 */
package app.home.onboarding;

import app.feed.render.ViewSpec;

public final class OnboardingHeaderSpec implements ViewSpec {

    public final float height;

    public final float verticalPadding;

    public final float itemSpacing;

    public OnboardingHeaderSpec(float height, float verticalPadding, float itemSpacing) {
        this.height = height;
        this.verticalPadding = verticalPadding;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingHeaderSpec)) {
            return false;
        }
        OnboardingHeaderSpec onboardingHeaderSpec = (OnboardingHeaderSpec) obj;
        // The floats are compared as Dp values (Float.compare) instead of ==, so NaN equals NaN.
        return Float.compare(this.height, onboardingHeaderSpec.height) == 0 && Float.compare(this.verticalPadding, onboardingHeaderSpec.verticalPadding) == 0 && Float.compare(this.itemSpacing, onboardingHeaderSpec.itemSpacing) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is (h(height)*31 + h(verticalPadding))*31 + h(itemSpacing), from Float.hashCode
        // bit patterns. This matches equals: 0.0 and -0.0 differ in both, and every NaN hashes
        // alike.
        return Float.hashCode(this.itemSpacing) + (Float.hashCode(this.verticalPadding) + Float.hashCode(this.height) * 31) * 31;
    }

    @Override
    public final String toString() {
        // NaN shows as Dp.Unspecified and any other value as the number plus .dp, so a height of
        // 56 prints as height=56.0.dp.
        String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String verticalPaddingText = (Float.isNaN(this.verticalPadding) ? "Dp.Unspecified" : this.verticalPadding + ".dp");
        String itemSpacingText = (Float.isNaN(this.itemSpacing) ? "Dp.Unspecified" : this.itemSpacing + ".dp");
        return "HomeOnboardingHeaderViewSpec(height=" + heightText + ", verticalPadding=" + verticalPaddingText + ", itemSpacing=" + itemSpacingText + ")";
    }
}
