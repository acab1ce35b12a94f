/*
 * View state holding a list of social links and a height in dp. It compares, hashes and prints by
 * value and supplies no view id to PainterSource.
 */
package app.social;

import app.feed.render.PainterSource;
import app.feed.render.ViewId;

import java.util.List;

public final class SocialLinksState implements PainterSource {

    public final Object socialLinks;

    public final float height;

    public SocialLinksState(List socialLinks, float height) {
        this.socialLinks = socialLinks;
        this.height = height;
    }

    @Override // app.feed.render.PainterSource
    public final ViewId viewId() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialLinksState)) {
            return false;
        }
        SocialLinksState other = (SocialLinksState) obj;
        // Float.compare treats two NaN heights as equal and treats 0.0 and -0.0 as different.
        return this.socialLinks.equals(other.socialLinks) && Float.compare(this.height, other.height) == 0;
    }

    public final int hashCode() {
        // The list hash is multiplied by 31 and added to the height hash, following the same
        // fields equals compares.
        return Float.hashCode(this.height) + (this.socialLinks.hashCode() * 31);
    }

    public final String toString() {
        // A NaN height prints as "Dp.Unspecified"; otherwise the float gets ".dp" appended, so
        // 48.0 prints as "48.0.dp".
        String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        StringBuilder sb = new StringBuilder("SocialLinksViewState(socialLinks=");
        sb.append(this.socialLinks);
        sb.append(", height=");
        sb.append(heightText);
        sb.append(")");
        return sb.toString();
    }
}
