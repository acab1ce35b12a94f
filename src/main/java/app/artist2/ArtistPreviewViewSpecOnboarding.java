/*
 * Value holder for the four dp sizes of the onboarding artist preview card. It gives fixed answers
 * to the feed view spec: no max-span value, never loading and never empty.
 */
package app.artist2;

import app.feed.FeedViewViewSpec;
import app.fontsize.TextHelpers;
import hashing.HashCombiner;
import strings.StringBuilders;

public final class ArtistPreviewViewSpecOnboarding implements FeedViewViewSpec {

    public final float width;
    public final float height;
    public final float profileShadowImageSize;
    public final float followIconSize;

    public ArtistPreviewViewSpecOnboarding(float f, float f2, float f3, float f4) {
        this.width = f;
        this.height = f2;
        this.profileShadowImageSize = f3;
        this.followIconSize = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistPreviewViewSpecOnboarding)) {
            return false;
        }
        ArtistPreviewViewSpecOnboarding artistPreviewViewSpecOnboarding = (ArtistPreviewViewSpecOnboarding) obj;
        // Compares all four sizes with Float.compare, so two NaN sizes match and 0.0 differs from
        // -0.0.
        return Float.compare(this.width, artistPreviewViewSpecOnboarding.width) == 0 && Float.compare(this.height, artistPreviewViewSpecOnboarding.height) == 0 && Float.compare(this.profileShadowImageSize, artistPreviewViewSpecOnboarding.profileShadowImageSize) == 0 && Float.compare(this.followIconSize, artistPreviewViewSpecOnboarding.followIconSize) == 0;
    }

    @Override
    public final Boolean getUseMaxItemSpan() {
        // Returns null rather than FALSE, so callers reading this as a Boolean must handle null.
        return null;
    }

    @Override
    public final Boolean getUseZeroFeedPadding() {
        return FeedViewViewSpec.DefaultImpls.getUseZeroFeedPadding(this);
    }

    @Override
    public final Boolean isLoading() {
        return Boolean.FALSE;
    }

    @Override
    public final Boolean isEmpty() {
        return Boolean.FALSE;
    }

    public final int hashCode() {
        // Folds the sizes in the order width, height, profileShadowImageSize, followIconSize,
        // covering every field that equals compares, so equal specs hash alike.
        return Float.hashCode(this.followIconSize) + HashCombiner.combine(this.profileShadowImageSize, HashCombiner.combine(this.height, Float.hashCode(this.width) * 31, 31), 31);
    }

    public final String toString() {
        // A size stored as NaN prints as Dp.Unspecified; any other size prints as the float plus
        // .dp.
        String text = (Float.isNaN(this.width) ? "Dp.Unspecified" : this.width + ".dp");
        String text2 = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        return TextHelpers.appendStrings(StringBuilders.of("ArtistPreviewViewSpecOnboarding(width=", text, ", height=", text2, ", profileShadowImageSize="), (Float.isNaN(this.profileShadowImageSize) ? "Dp.Unspecified" : this.profileShadowImageSize + ".dp"), ", followIconSize=", (Float.isNaN(this.followIconSize) ? "Dp.Unspecified" : this.followIconSize + ".dp"), ")");
    }
}
