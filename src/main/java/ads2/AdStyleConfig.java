/*
 * Immutable holder for one integer accent color. Equality, hashing and text form all come from
 * that single field, so two instances with the same color are interchangeable as map keys.
 */
package ads2;

import app.fontsize.TextHelpers;

public final class AdStyleConfig {
    public final int accentColor;

    public AdStyleConfig(int accentColor) {
        this.accentColor = accentColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdStyleConfig)) {
            return false;
        }
        return this.accentColor == ((AdStyleConfig) obj).accentColor;
    }

    public final int hashCode() {
        return Integer.hashCode(this.accentColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdStyleConfig(accentColor=");
        // The builder already holds the prefix; the shared helper adds the color and the closing
        // parenthesis as suffix.
        return TextHelpers.appendIntString(sb, this.accentColor, ")");
    }
}
