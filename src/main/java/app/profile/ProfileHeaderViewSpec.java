package app.profile;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;
import app.helpers.CommonUtils2;
import app.text.StringAppender;
import i9.e_2;

/**
 * Header layout values; padding and all five floats take part in equals, hashCode and toString.
 */
public final class ProfileHeaderViewSpec implements ViewSpec {
    public final T1.f_2 padding;
    public final float statusBarHeight;
    public final float subtitleHeight;
    public final float subtitleTopPadding;
    public final float titleHeight;
    public final float height;

    public ProfileHeaderViewSpec(T1.f_2 padding, float statusBarHeight, float height, float titleHeight, float subtitleTopPadding, float subtitleHeight) {
        this.padding = padding;
        this.statusBarHeight = statusBarHeight;
        this.height = height;
        this.titleHeight = titleHeight;
        this.subtitleTopPadding = subtitleTopPadding;
        this.subtitleHeight = subtitleHeight;
    }

    public final String toString() {
        String statusBarText = e_2.e(this.statusBarHeight);
        String heightText = e_2.e(this.height);
        String titleText = e_2.e(this.titleHeight);
        String subtitleTopText = e_2.e(this.subtitleTopPadding);
        String subtitleText = e_2.e(this.subtitleHeight);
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
        // Every field is compared; adding a field means updating equals, hashCode and toString
        // together or equal specs may hash differently.
        return this.padding.equals(profileHeaderViewSpec.padding) && e_2.a(this.statusBarHeight, profileHeaderViewSpec.statusBarHeight) && e_2.a(this.height, profileHeaderViewSpec.height) && e_2.a(this.titleHeight, profileHeaderViewSpec.titleHeight) && e_2.a(this.subtitleTopPadding, profileHeaderViewSpec.subtitleTopPadding) && e_2.a(this.subtitleHeight, profileHeaderViewSpec.subtitleHeight);
    }

    public final int hashCode() {
        // Fields fold in declaration order, each step multiplying by 31, with subtitleHeight added
        // last without a multiplier.
        return Float.hashCode(this.subtitleHeight) + CommonUtils2.hashFloat(this.subtitleTopPadding, CommonUtils2.hashFloat(this.titleHeight, CommonUtils2.hashFloat(this.height, CommonUtils2.hashFloat(this.statusBarHeight, this.padding.hashCode() * 31, 31), 31), 31), 31);
    }
}
