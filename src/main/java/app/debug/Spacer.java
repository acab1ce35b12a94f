package app.debug;

import app.fontsize.TextHelpers;

import i9.e_2;

/**
 * Setting item for a blank gap of the given height. Two spacers are equal only when their heights
 * compare equal through e_2.a.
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

        if (!e_2.a(height, spacer.height)) {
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
        String heightText = e_2.e(height);

        return TextHelpers.concat3("Spacer(height=", heightText, ")");
    }
}
