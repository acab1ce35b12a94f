package app.debug;

import app.fontsize.TextHelpers;


/**
 * Setting item for a blank gap of the given height. Two spacers are equal only when their heights
 * compare equal as Dp values (Float.compare).
 */
public final class Spacer extends SettingItemSpec {
    public final float height;

    public Spacer(float height) {
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Spacer)) {
            return false;
        }

        Spacer spacer = (Spacer) other;

        if (Float.compare(height, spacer.height) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(height);
    }

    @Override
    public final String toString() {
        String heightText = (Float.isNaN(height) ? "Dp.Unspecified" : height + ".dp");

        return TextHelpers.concat3("Spacer(height=", heightText, ")");
    }
}
