/*
 * Immutable description of the explore header's search bar: its sizing spec, packed container
 * colour, icon, label, click dispatcher and shape. equals, hashCode and toString cover all six
 * fields. viewId is always null. Every object field is dereferenced directly in equals and
 * hashCode, so none may be null.
 */
package app.explore;

import androidx.compose.ui.graphics.Color;
import app.artist.ActionDispatcher;
import app.feed.render.ViewState;
import app.feed.render.ViewId;
import app.fontsize.TextHelpers;
import app.ui.compose.MenuItem;
import app.ui.compose.SearchLabel;
import shape.SingleShape;
import app.theme.ColorText;

public final class ExploreHeaderViewState implements ViewState {
    public final ExploreHeaderViewSpec viewSpec;
    /**
     * Colour packed into a long; equals compares the raw bits with ==.
     */
    public final long containerColor;
    public final MenuItem searchIcon;
    public final SearchLabel searchLabel;
    public final ActionDispatcher searchOnClick;
    public final SingleShape containerShapeSpec;

    /**
     * Arguments are stored as given, with no checks.
     */
    public ExploreHeaderViewState(ExploreHeaderViewSpec exploreHeaderViewSpec, long j, MenuItem menuItem, SearchLabel searchLabel, ActionDispatcher actionDispatcher, SingleShape singleShape) {
        this.viewSpec = exploreHeaderViewSpec;
        this.containerColor = j;
        this.searchIcon = menuItem;
        this.searchLabel = searchLabel;
        this.searchOnClick = actionDispatcher;
        this.containerShapeSpec = singleShape;
    }

    @Override // app.feed.render.ViewState
    public final ViewId viewId() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreHeaderViewState)) {
            return false;
        }
        ExploreHeaderViewState exploreHeaderViewState = (ExploreHeaderViewState) obj;
        // The spec is compared first, and it must be non-null or this call throws.
        if (!this.viewSpec.equals(exploreHeaderViewState.viewSpec)) {
            return false;
        }
        Color.Companion.getClass();
        // After the spec, the remaining fields are compared in declaration order, and the chain
        // stops at the first mismatch.
        return this.containerColor == exploreHeaderViewState.containerColor && this.searchIcon.equals(exploreHeaderViewState.searchIcon) && this.searchLabel.equals(exploreHeaderViewState.searchLabel) && this.searchOnClick.equals(exploreHeaderViewState.searchOnClick) && this.containerShapeSpec.equals(exploreHeaderViewState.containerShapeSpec);
    }

    @Override
    public final int hashCode() {
        // The spec hash and the colour are combined by the shared helper, and that result seeds
        // the rest of the chain.
        int iHashCombineLong = TextHelpers.hashCombineLong(this.viewSpec.hashCode() * 31, this.containerColor, 31);
        MenuItem menuItem = this.searchIcon;
        SearchLabel searchLabel = this.searchLabel;
        // The remaining fields are folded in with a factor of 31 at each step, in declaration
        // order, so a change to any field usually changes the hash.
        return this.containerShapeSpec.hashCode() + (this.searchOnClick.hashCode() + ((searchLabel.hashCode() + ((menuItem.hashCode() + iHashCombineLong) * 31)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // The color is printed as Compose's Color text rather than as a raw long.
        String strHexString = ColorText.describeColor(this.containerColor);
        ExploreHeaderViewSpec exploreHeaderViewSpec = this.viewSpec;
        MenuItem menuItem = this.searchIcon;
        SearchLabel searchLabel = this.searchLabel;
        ActionDispatcher actionDispatcher = this.searchOnClick;
        SingleShape singleShape = this.containerShapeSpec;
        // Fields appear in declaration order, with the colour replaced by its text form.
        StringBuilder sb = new StringBuilder("ExploreHeaderViewState(viewSpec=");
        sb.append(exploreHeaderViewSpec);
        sb.append(", containerColor=");
        sb.append(strHexString);
        sb.append(", searchIcon=");
        sb.append(menuItem);
        sb.append(", searchLabel=");
        sb.append(searchLabel);
        sb.append(", searchOnClick=");
        sb.append(actionDispatcher);
        sb.append(", containerShapeSpec=");
        sb.append(singleShape);
        sb.append(")");
        return sb.toString();
    }
}
