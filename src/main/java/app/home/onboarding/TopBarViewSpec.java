package app.home.onboarding;

import androidx.datastore.preferences.protobuf.Q_2;

import render.ViewSpec;

/**
 * Top-bar layout sizes; equality and hashing go over all three floats.
 */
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
        // The floats are compared through i9.e_2.a instead of ==.
        return i9.e_2.a(this.height, topBarViewSpec.height) && i9.e_2.a(this.tabContainerHeight, topBarViewSpec.tabContainerHeight) && i9.e_2.a(this.profileVerticalPadding, topBarViewSpec.profileVerticalPadding);
    }

    @Override
    public final int hashCode() {
        // Folds height, then tabContainerHeight, then profileVerticalPadding, using a multiplier
        // of 31.
        return Float.hashCode(this.profileVerticalPadding) + pc.c_2.a(this.tabContainerHeight, Float.hashCode(this.height) * 31, 31);
    }

    @Override
    public final String toString() {
        String heightText = i9.e_2.e(this.height);
        String tabContainerHeightText = i9.e_2.e(this.tabContainerHeight);
        String profileVerticalPaddingText = i9.e_2.e(this.profileVerticalPadding);
        // The printed name, HomeTopBarViewSpec, differs from the class name.
        return Q_2.i(A0.i_2.n("HomeTopBarViewSpec(height=", heightText, ", tabContainerHeight=", tabContainerHeightText, ", profileVerticalPadding="),
                profileVerticalPaddingText, ")");
    }
}
