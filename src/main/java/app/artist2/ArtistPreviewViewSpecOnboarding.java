package app.artist2;

import app.feed.FeedState;
import app.fontsize.TextHelpers;
import app.helpers.CommonUtils2;
import app.ui.state.UiStrings;
import i9.e_2;

/**
 * Fixed sizes for the onboarding artist preview, which never reports itself as loading or empty.
 */
public final class ArtistPreviewViewSpecOnboarding implements FeedState {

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
        // All four sizes take part in equality, each compared through the shared float helper.
        return e_2.a(this.width, artistPreviewViewSpecOnboarding.width) && e_2.a(this.height, artistPreviewViewSpecOnboarding.height) && e_2.a(this.profileShadowImageSize, artistPreviewViewSpecOnboarding.profileShadowImageSize) && e_2.a(this.followIconSize, artistPreviewViewSpecOnboarding.followIconSize);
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
        // The hash folds width, height, shadow size and then icon size with multiplier 31; keep
        // this order in step with equals when fields change.
        return Float.hashCode(this.followIconSize) + CommonUtils2.hashFloat(this.profileShadowImageSize, CommonUtils2.hashFloat(this.height, Float.hashCode(this.width) * 31, 31), 31);
    }

    public final String toString() {
        String text = e_2.e(this.width);
        String text2 = e_2.e(this.height);
        return TextHelpers.appendStrings(UiStrings.startBuilder("ArtistPreviewViewSpecOnboarding(width=", text, ", height=", text2, ", profileShadowImageSize="), e_2.e(this.profileShadowImageSize), ", followIconSize=", e_2.e(this.followIconSize), ")");
    }
}
