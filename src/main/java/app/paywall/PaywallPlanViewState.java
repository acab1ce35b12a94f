/*
 * Paywall plan section state holding the feature list, the plus plans and a top padding in dp,
 * compared by value across all three.
 */
package app.paywall;

import app.feed.render.PainterSource;
import app.feed.render.ViewId;

import hashing.HashCombiner;


import java.util.ArrayList;
import java.util.List;

public final class PaywallPlanViewState implements PainterSource {
    public final ArrayList subscriptionFeatures;
    public final List plusPlans;
    public final float topPadding;

    public PaywallPlanViewState(ArrayList subscriptionFeatures, List plusPlans, float topPadding) {
        this.subscriptionFeatures = subscriptionFeatures;
        this.plusPlans = plusPlans;
        this.topPadding = topPadding;
    }

    @Override
    public final ViewId viewId() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaywallPlanViewState)) return false;
        PaywallPlanViewState that = (PaywallPlanViewState) other;
        if (!this.subscriptionFeatures.equals(that.subscriptionFeatures)) return false;
        if (!this.plusPlans.equals(that.plusPlans)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This matches
        // Float.hashCode below, so equal states hash alike.
        return Float.compare(this.topPadding, that.topPadding) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.topPadding)
                + HashCombiner.combine(this.plusPlans, this.subscriptionFeatures.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // NaN stands for an unspecified Dp and prints as Dp.Unspecified; any other value prints
        // with a dp suffix, so 16.0 becomes 16.0.dp.
        String paddingStr = (Float.isNaN(this.topPadding) ? "Dp.Unspecified" : this.topPadding + ".dp");
        return "PaywallPlanViewState(subscriptionFeatures=" + this.subscriptionFeatures
                + ", plusPlans=" + this.plusPlans
                + ", topPadding=" + paddingStr + ")";
    }
}
