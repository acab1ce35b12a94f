/*
 * Value type that pairs a MenuItem with an optional width and height, padding and a click
 * dispatcher, and builds equality, hashing and text from them. No alignment is stored: toString
 * prints Alignment.Companion.getCenter() in its place, and hashCode mixes in a constant term. Two
 * containers are equal only when item, width, height, padding and onClick all match.
 */
package app.ui.compose;

import app.feed.render.EventDispatch;
import hashing.HashCombiner;
import units.DpOptional;

public final class MenuItemContainer extends MenuItemModel {
    public final MenuItem menuItem;
    public final DpOptional width;
    public final DpOptional height;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final EventDispatch onClick;

    public MenuItemContainer(MenuItem menuItem,
                             DpOptional width,
                             DpOptional height,
                             androidx.compose.foundation.layout.PaddingValues padding,
                             EventDispatch onClick) {
        this.menuItem = menuItem;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The pattern match rejects null and every other MenuItemModel subtype.
        if (!(obj instanceof MenuItemContainer other))
            return false;

        if (!menuItem.equals(other.menuItem))
            return false;
        // the alignment is the same constant on every instance
        androidx.compose.ui.Alignment menuItemAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
        if (!menuItemAlignment.equals(menuItemAlignment))
            return false;
        if (!width.equals(other.width))
            return false;
        if (!height.equals(other.height))
            return false;
        if (!padding.equals(other.padding))
            return false;
        if (!onClick.equals(other.onClick))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = menuItem.hashCode();
        // Constant term in place of an alignment. Float.hashCode(0.0f) is 0, so it adds nothing
        // and result becomes 31 times the item hash.
        result = 31 * result + 31 * Float.hashCode(0.0f) + Float.hashCode(0.0f);
        // Width and height enter through their dp values via HashCombiner with 31 as the last
        // argument. Width's dp is combined with 31 times the running result; height's dp is
        // combined with the result as it stands.
        result = HashCombiner.combine(width.dp, 31 * result, 31);
        result = HashCombiner.combine(height.dp, result, 31);
        result = padding.hashCode() + result;
        // onClick is added last, after one more multiply by 31.
        result = 31 * result + onClick.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the fixed center alignment between the item and the width.
        StringBuilder sb = new StringBuilder("MenuItemContainer(menuItem=");
        sb.append(menuItem);
        sb.append(", menuItemAlignment=");
        sb.append(androidx.compose.ui.Alignment.Companion.getCenter());
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", padding=");
        sb.append(padding);
        sb.append(", onClick=");
        sb.append(onClick);
        sb.append(')');
        return sb.toString();
    }
}
