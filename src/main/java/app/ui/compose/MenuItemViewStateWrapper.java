/*
 * Model that combines a favorite view state with an optional width and height and a tint color,
 * compared, hashed and printed field by field. Two wrappers are equal only when all four fields
 * match, and hashCode draws on the same four fields.
 */
package app.ui.compose;

import app.favorite.FavoriteViewState;
import app.theme.CustomColor;
import hashing.HashCombiner;
import units.DpOptional;

public final class MenuItemViewStateWrapper extends MenuItemModel {
    public final FavoriteViewState viewState;
    public final DpOptional width;
    public final DpOptional height;
    public final CustomColor tintColor;

    public MenuItemViewStateWrapper(FavoriteViewState viewState,
                                    DpOptional width,
                                    DpOptional height,
                                    CustomColor tintColor) {
        this.viewState = viewState;
        this.width = width;
        this.height = height;
        this.tintColor = tintColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Rejects null and other MenuItemModel subtypes, including MenuItemContainer.
        if (!(obj instanceof MenuItemViewStateWrapper other))
            return false;

        if (!viewState.equals(other.viewState))
            return false;
        if (!width.equals(other.width))
            return false;
        if (!height.equals(other.height))
            return false;
        if (!tintColor.equals(other.tintColor))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = viewState.hashCode();
        // The view state hash seeds the result. The width and height dp values are folded in
        // through HashCombiner with 31, and the tint hash is added last without a further
        // multiply.
        result = HashCombiner.combine(width.dp, 31 * result, 31);
        result = HashCombiner.combine(height.dp, result, 31);
        result = tintColor.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MenuItemViewStateWrapper(viewState=");
        sb.append(viewState);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", tintColor=");
        sb.append(tintColor);
        sb.append(')');
        return sb.toString();
    }
}
