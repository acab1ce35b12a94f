package app.debug;

import app.fontsize.TextHelpers;

import i9.e_2;

/**
 * Setting item for a divider. Its inset is always 0, so every instance compares equal to every
 * other.
 */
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

        // The inset is compared with e_2.a, the same helper the other spec types use.
        if (!e_2.a(inset, divider.inset)) {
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
        String insetText = e_2.e(inset);

        return TextHelpers.concat3("Divider(inset=", insetText, ")");
    }
}
