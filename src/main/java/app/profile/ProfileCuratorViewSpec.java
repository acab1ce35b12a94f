/*
 * Layout values for the profile curator feed card: width, height and shadow image size as Dp
 * floats, plus the container shape. It reports itself neither empty nor loading and leaves zero
 * padding to the interface default. equals, hashCode and toString treat the three floats as Dp
 * values.
 */
package app.profile;

import app.feed.FeedViewViewSpec;
import hashing.HashCombiner;
import strings.StringBuilders;
import shape.SingleShape;

public final class ProfileCuratorViewSpec implements FeedViewViewSpec {
    public final SingleShape containerShapeSpec;
    public final float height;
    public final float profileShadowImageSize;
    public final float width;

    /**
     * Any float may be NaN to mean an unspecified size, and both toString and equals handle that
     * case.
     */
    public ProfileCuratorViewSpec(float width, float height, float profileShadowImageSize, SingleShape singleShape) {
        this.width = width;
        this.height = height;
        this.profileShadowImageSize = profileShadowImageSize;
        this.containerShapeSpec = singleShape;
    }

    /** The curator card states no span preference (null, as the spec's other unset flags). */
    @Override // app.feed.FeedViewViewSpec
    public final Boolean getUseMaxItemSpan() {
        return null;
    }

    @Override // app.feed.FeedViewViewSpec
    public final Boolean getUseZeroFeedPadding() {
        // Delegates to the interface's shared default rather than fixing a value here.
        return FeedViewViewSpec.DefaultImpls.getUseZeroFeedPadding(this);
    }

    @Override // app.feed.FeedViewViewSpec
    public final Boolean isEmpty() {
        return Boolean.FALSE;
    }

    @Override // app.feed.FeedViewViewSpec
    public final Boolean isLoading() {
        return Boolean.FALSE;
    }

    public final String toString() {
        // Example: width 320f prints as 320.0.dp, and NaN prints as Dp.Unspecified.
        String widthText = (Float.isNaN(this.width) ? "Dp.Unspecified" : this.width + ".dp");
        String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String shadowText = (Float.isNaN(this.profileShadowImageSize) ? "Dp.Unspecified" : this.profileShadowImageSize + ".dp");
        StringBuilder builder = StringBuilders.of("ProfileCuratorViewSpec(width=", widthText, ", height=", heightText, ", profileShadowImageSize=");
        // The builder returned above gets the shadow size, the shape and the closing bracket
        // appended, in that order.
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
        // Float.compare treats two NaN sizes as equal and 0.0 and -0.0 as different, so two specs
        // with unspecified widths still match.
        ProfileCuratorViewSpec profileCuratorViewSpec = (ProfileCuratorViewSpec) obj;
        // Floats are compared as Dp values (Float.compare), not ==, and hashCode uses the same three floats plus
        // the shape, so equal specs hash alike.
        return (Float.compare(this.width, profileCuratorViewSpec.width) == 0 && Float.compare(this.height, profileCuratorViewSpec.height) == 0) && Float.compare(this.profileShadowImageSize, profileCuratorViewSpec.profileShadowImageSize) == 0 && this.containerShapeSpec.equals(profileCuratorViewSpec.containerShapeSpec);
    }

    public final int hashCode() {
        // Folds in width first, then height, shadow size and shape; containerShapeSpec must be
        // non-null here and in equals.
        return this.containerShapeSpec.hashCode() + HashCombiner.combine(this.profileShadowImageSize, HashCombiner.combine(this.height, Float.hashCode(this.width) * 31, 31), 31);
    }
}
