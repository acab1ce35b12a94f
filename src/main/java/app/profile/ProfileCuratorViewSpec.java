package app.profile;

import app.feed.FeedState;
import app.helpers.CommonUtils2;
import app.ui.state.StringBuilders;
import i9.e_2;
import shape.SingleShape;

/**
 * Fixed layout spec; it never reports empty or loading, so it renders immediately.
 */
public final class ProfileCuratorViewSpec implements FeedState {
    public final SingleShape containerShapeSpec;
    public final float height;
    public final float profileShadowImageSize;
    public final float width;

    public ProfileCuratorViewSpec(float width, float height, float profileShadowImageSize, SingleShape singleShape) {
        this.width = width;
        this.height = height;
        this.profileShadowImageSize = profileShadowImageSize;
        this.containerShapeSpec = singleShape;
    }

    @Override // app.feed.FeedState
    public final Boolean isEmpty() {
        return Boolean.FALSE;
    }

    @Override // app.feed.FeedState
    public final Boolean isLoading() {
        return Boolean.FALSE;
    }

    public final String toString() {
        String widthText = e_2.e(this.width);
        String heightText = e_2.e(this.height);
        String shadowText = e_2.e(this.profileShadowImageSize);
        StringBuilder builder = StringBuilders.of("ProfileCuratorViewSpec(width=", widthText, ", height=", heightText, ", profileShadowImageSize=");
        builder.append(shadowText);
        builder.append(", containerShapeSpec=");
        builder.append(this.containerShapeSpec);
        builder.append(")");
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileCuratorViewSpec)) {
            return false;
        }
        ProfileCuratorViewSpec profileCuratorViewSpec = (ProfileCuratorViewSpec) obj;
        // Floats are compared through e_2.a, not ==, and hashCode uses the same three floats plus
        // the shape, so equal specs hash alike.
        return (e_2.a(this.width, profileCuratorViewSpec.width) && e_2.a(this.height, profileCuratorViewSpec.height)) && e_2.a(this.profileShadowImageSize, profileCuratorViewSpec.profileShadowImageSize) && this.containerShapeSpec.equals(profileCuratorViewSpec.containerShapeSpec);
    }

    public final int hashCode() {
        return this.containerShapeSpec.hashCode() + CommonUtils2.hashFloat(this.profileShadowImageSize, CommonUtils2.hashFloat(this.height, Float.hashCode(this.width) * 31, 31), 31);
    }
}
