/*
 * Red theme singleton with the key "red". Equality checks only the type, so each RedTheme equals
 * INSTANCE and shares one hash code.
 */
package app.model;

public final class RedTheme implements ThemeColor {

    public static final RedTheme INSTANCE;

    @Override
    public long getColor() {
        // The Compose Color made from this constant leaves the method as a long, which is how its
        // inline class is stored.
        return androidx.compose.ui.graphics.ColorKt.Color(4293730829L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "red";
    }

    public int hashCode() {
        return -999107954;
    }

    public String toString() {
        return "Red";
    }

    static {
        RedTheme instance = new RedTheme();
        INSTANCE = instance;
    }
}
