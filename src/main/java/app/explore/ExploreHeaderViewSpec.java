/*
 * Immutable pair of float measurements, height and offset, with value equality, hashing and a
 * Dp-style text form.
 */
package app.explore;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;

public final class ExploreHeaderViewSpec implements ViewSpec {
    public final float height;
    public final float offsetDueToHighlightCarousel;

    public ExploreHeaderViewSpec(float f, float f2) {
        this.height = f;
        this.offsetDueToHighlightCarousel = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreHeaderViewSpec)) {
            return false;
        }
        ExploreHeaderViewSpec exploreHeaderViewSpec = (ExploreHeaderViewSpec) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. That
        // keeps equals consistent with hashCode.
        return Float.compare(this.height, exploreHeaderViewSpec.height) == 0 && Float.compare(this.offsetDueToHighlightCarousel, exploreHeaderViewSpec.offsetDueToHighlightCarousel) == 0;
    }

    @Override
    public final int hashCode() {
        // Height is weighted by 31 and offset is added, so swapping the two values usually changes
        // the hash.
        return Float.hashCode(this.offsetDueToHighlightCarousel) + (Float.hashCode(this.height) * 31);
    }

    @Override
    public final String toString() {
        // NaN prints as Dp.Unspecified and any other value as its number plus ".dp". Example: 56.0
        // becomes "56.0.dp".
        String strFormatFloat = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String strFormatFloat2 = (Float.isNaN(this.offsetDueToHighlightCarousel) ? "Dp.Unspecified" : this.offsetDueToHighlightCarousel + ".dp");
        return TextHelpers.concat5("ExploreHeaderViewSpec(height=", strFormatFloat, ", offsetDueToHighlightCarousel=", strFormatFloat2, ")");
    }
}
