/*
 * Divider setting item whose inset is always 0, because the only constructor sets it so. Any two
 * dividers therefore compare equal and share one hash code.
 */
package app.debug;

import app.fontsize.TextHelpers;


public final class Divider extends SettingItemSpec {
    public final float inset;

    public Divider() {
        this.inset = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Divider)) {
            return false;
        }

        Divider divider = (Divider) other;

        // The inset is compared as a Dp value (Float.compare), like the other spec types.
        if (Float.compare(inset, divider.inset) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(inset);
    }

    @Override
    public final String toString() {
        // With the fixed inset this text is "0.0.dp"; a NaN inset would print as Dp.Unspecified.
        String insetText = (Float.isNaN(inset) ? "Dp.Unspecified" : inset + ".dp");

        return TextHelpers.concat3("Divider(inset=", insetText, ")");
    }
}
