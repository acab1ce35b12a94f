/*
 * Light theme singleton with the key "light". Any LightTheme equals INSTANCE, because equality
 * checks only the class, and all instances report one fixed hash code.
 */
package app.model;

public final class LightTheme implements ThemeColor {

    public static final LightTheme INSTANCE;

    @Override
    public long getColor() {
        // Compose's Color is an inline value class, so the color built from this constant is
        // returned as its underlying long.
        return androidx.compose.ui.graphics.ColorKt.Color(4294111734L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LightTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "light";
    }

    public int hashCode() {
        return 1924514771;
    }

    public String toString() {
        return "Light";
    }

    static {
        LightTheme instance = new LightTheme();
        INSTANCE = instance;
    }
}
