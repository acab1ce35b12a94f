/*
 * One paywall feature row, made of an icon and a label, with value equality over both fields and
 * no view id.
 */
package app.paywall;

import app.feed.render.PainterSource;
import app.feed.render.ViewId;

import app.fontsize.TextDescriber;

import app.ui.compose.MenuItem;

public final class PaywallFeatureViewState implements PainterSource {
    public final MenuItem icon;
    public final TextDescriber label;

    public PaywallFeatureViewState(MenuItem icon, TextDescriber label) {
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final ViewId viewId() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaywallFeatureViewState)) return false;
        PaywallFeatureViewState that = (PaywallFeatureViewState) other;
        if (!this.icon.equals(that.icon)) return false;
        return this.label.equals(that.label);
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-based pairing with the icon first: an icon hash of 2 and a label
        // hash of 5 give 2 * 31 + 5 = 67. Both fields must be non-null.
        return this.label.hashCode() + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PaywallFeatureViewState(icon=" + this.icon + ", label=" + this.label + ")";
    }
}
