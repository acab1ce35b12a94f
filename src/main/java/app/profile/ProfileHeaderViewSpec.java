/*
 * Layout values for the profile header: outer padding plus five Dp float measures for the status
 * bar, total height, title, gap above the subtitle, and subtitle. Equality, hashing and the text
 * form all cover these six values in constructor order, and NaN prints as Dp.Unspecified.
 */
package app.profile;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;
import app.text.StringAppender;
import androidx.compose.foundation.layout.PaddingValues;
import hashing.HashCombiner;

public final class ProfileHeaderViewSpec implements ViewSpec {
    public final PaddingValues padding;
    public final float statusBarHeight;
    public final float subtitleHeight;
    public final float subtitleTopPadding;
    public final float titleHeight;
    /**
     * Declared last, but the constructor takes it second, right after statusBarHeight.
     */
    public final float height;

    public ProfileHeaderViewSpec(PaddingValues padding, float statusBarHeight, float height, float titleHeight, float subtitleTopPadding, float subtitleHeight) {
        this.padding = padding;
        this.statusBarHeight = statusBarHeight;
        this.height = height;
        this.titleHeight = titleHeight;
        this.subtitleTopPadding = subtitleTopPadding;
        this.subtitleHeight = subtitleHeight;
    }

    public final String toString() {
        // Example: statusBarHeight 24f gives 24.0.dp, and NaN gives Dp.Unspecified.
        String statusBarText = (Float.isNaN(this.statusBarHeight) ? "Dp.Unspecified" : this.statusBarHeight + ".dp");
        String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String titleText = (Float.isNaN(this.titleHeight) ? "Dp.Unspecified" : this.titleHeight + ".dp");
        String subtitleTopText = (Float.isNaN(this.subtitleTopPadding) ? "Dp.Unspecified" : this.subtitleTopPadding + ".dp");
        String subtitleText = (Float.isNaN(this.subtitleHeight) ? "Dp.Unspecified" : this.subtitleHeight + ".dp");
        // Built in three steps: direct appends, StringAppender.appendAll for the middle pieces,
        // then TextHelpers.appendStrings, whose return value is the finished string.
        StringBuilder builder = new StringBuilder("ProfileHeaderViewSpec(padding=");
        builder.append(this.padding);
        builder.append(", statusBarHeight=");
        builder.append(statusBarText);
        builder.append(", height=");
        StringAppender.appendAll(builder, heightText, ", titleHeight=", titleText, ", subtitleTopPadding=");
        return TextHelpers.appendStrings(builder, subtitleTopText, ", subtitleHeight=", subtitleText, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileHeaderViewSpec)) {
            return false;
        }
        ProfileHeaderViewSpec profileHeaderViewSpec = (ProfileHeaderViewSpec) obj;
        // Float.compare treats NaN as equal to NaN, so specs with the same unspecified sizes still
        // match; padding must be non-null.
        return this.padding.equals(profileHeaderViewSpec.padding) && Float.compare(this.statusBarHeight, profileHeaderViewSpec.statusBarHeight) == 0 && Float.compare(this.height, profileHeaderViewSpec.height) == 0 && Float.compare(this.titleHeight, profileHeaderViewSpec.titleHeight) == 0 && Float.compare(this.subtitleTopPadding, profileHeaderViewSpec.subtitleTopPadding) == 0 && Float.compare(this.subtitleHeight, profileHeaderViewSpec.subtitleHeight) == 0;
    }

    public final int hashCode() {
        // Starts from padding.hashCode() * 31, folds in statusBarHeight, height, titleHeight and
        // subtitleTopPadding in turn, then adds the hash of subtitleHeight, matching the fields
        // that equals checks.
        return Float.hashCode(this.subtitleHeight) + HashCombiner.combine(this.subtitleTopPadding, HashCombiner.combine(this.titleHeight, HashCombiner.combine(this.height, HashCombiner.combine(this.statusBarHeight, this.padding.hashCode() * 31, 31), 31), 31), 31);
    }
}
