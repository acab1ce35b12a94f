package app.home.onboarding;

import androidx.datastore.preferences.protobuf.Q_2;

import render.ViewSpec;

/**
 * Header layout sizes; equality and hashing go over all three floats.
 */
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
        // The floats are compared through i9.e_2.a instead of ==.
        return i9.e_2.a(this.height, onboardingHeaderSpec.height) && i9.e_2.a(this.verticalPadding, onboardingHeaderSpec.verticalPadding) && i9.e_2.a(this.itemSpacing, onboardingHeaderSpec.itemSpacing);
    }

    @Override
    public final int hashCode() {
        // Folds height, then verticalPadding, then itemSpacing, using a multiplier of 31.
        return Float.hashCode(this.itemSpacing) + pc.c_2.a(this.verticalPadding, Float.hashCode(this.height) * 31, 31);
    }

    @Override
    public final String toString() {
        String heightText = i9.e_2.e(this.height);
        String verticalPaddingText = i9.e_2.e(this.verticalPadding);
        String itemSpacingText = i9.e_2.e(this.itemSpacing);
        // The printed name, HomeOnboardingHeaderViewSpec, differs from the class name.
        return Q_2.i(A0.i_2.n("HomeOnboardingHeaderViewSpec(height=", heightText, ", verticalPadding=", verticalPaddingText, ", itemSpacing="),
                itemSpacingText, ")");
    }
}
