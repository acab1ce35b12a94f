/*
 * Immutable size settings for artist preview cards, holding dp values with value-based equality
 * and a shared DEFAULT instance. Masked constructor arguments fall back to built-in defaults.
 */
package app.artist2;

import app.feed.FeedViewViewSpec;
import app.fontsize.TextHelpers;
import hashing.HashCombiner;
import strings.StringBuilders;

public final class ArtistPreviewViewSpec implements FeedViewViewSpec {

    public static final ArtistPreviewViewSpec DEFAULT;
    public final float paddingDefault = 16;
    public final float profileRowHeight;
    public final float imagePreviewHeight;
    public final boolean useMaxItemSpan;

    static {
        new ArtistPreviewViewSpec(0.0f, 0.0f, false, 15);
        // Mask 4 sets none of the bits the constructor reads, so DEFAULT keeps 80, 180 and true as
        // passed.
        DEFAULT = new ArtistPreviewViewSpec(80, 180, true, 4);
    }

    /**
     * Bit mask i swaps arguments for defaults: bit 1 gives profileRowHeight 72, bit 2 gives
     * imagePreviewHeight 120, bit 8 gives useMaxItemSpan false. Example: mask 15 sets all three,
     * yielding 72, 120, false whatever values were passed.
     */
    public ArtistPreviewViewSpec(float f, float f2, boolean z, int i) {
        f = (i & 1) != 0 ? 72 : f;
        f2 = (i & 2) != 0 ? 120 : f2;
        z = (i & 8) != 0 ? false : z;
        this.profileRowHeight = f;
        this.imagePreviewHeight = f2;
        this.useMaxItemSpan = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistPreviewViewSpec)) {
            return false;
        }
        ArtistPreviewViewSpec artistPreviewViewSpec = (ArtistPreviewViewSpec) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0, unlike ==.
        return Float.compare(this.profileRowHeight, artistPreviewViewSpec.profileRowHeight) == 0 && Float.compare(this.imagePreviewHeight, artistPreviewViewSpec.imagePreviewHeight) == 0 && Float.compare(this.paddingDefault, artistPreviewViewSpec.paddingDefault) == 0 && this.useMaxItemSpan == artistPreviewViewSpec.useMaxItemSpan;
    }

    @Override
    public final Boolean getUseMaxItemSpan() {
        return Boolean.valueOf(this.useMaxItemSpan);
    }

    @Override
    public final Boolean getUseZeroFeedPadding() {
        return FeedViewViewSpec.DefaultImpls.getUseZeroFeedPadding(this);
    }

    @Override
    public final Boolean isLoading() {
        return Boolean.valueOf(this.useMaxItemSpan);
    }

    @Override
    public final Boolean isEmpty() {
        return Boolean.FALSE;
    }

    public final int hashCode() {
        // Folds the three sizes and the flag, so two specs that equals accepts also hash alike.
        return Boolean.hashCode(this.useMaxItemSpan) + HashCombiner.combine(this.paddingDefault, HashCombiner.combine(this.imagePreviewHeight, Float.hashCode(this.profileRowHeight) * 31, 31), 31);
    }

    /**
     * NaN sizes print as Dp.Unspecified; others print as the float followed by .dp, e.g. 80.0.dp.
     */
    public final String toString() {
        return TextHelpers.appendBoolString(StringBuilders.of("ArtistPreviewViewSpec(profileRowHeight=", (Float.isNaN(this.profileRowHeight) ? "Dp.Unspecified" : this.profileRowHeight + ".dp"), ", imagePreviewHeight=", (Float.isNaN(this.imagePreviewHeight) ? "Dp.Unspecified" : this.imagePreviewHeight + ".dp"), ", paddingDefault=").append((Float.isNaN(this.paddingDefault) ? "Dp.Unspecified" : this.paddingDefault + ".dp")).append(", useMaxItemSpan="), this.useMaxItemSpan, ")");
    }
}
