/*
 * Dark theme singleton with the key "dark" and the display text "Dark". Any DarkTheme instance
 * equals INSTANCE, because equality checks only the class.
 */
package app.model;

public final class DarkTheme implements ThemeColor {

    public static final DarkTheme INSTANCE;

    @Override
    public long getColor() {
        // Compose Color is an inline class, so the color built from this constant crosses the
        // interface as a plain long.
        return androidx.compose.ui.graphics.ColorKt.Color(4283387727L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DarkTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "dark";
    }

    public int hashCode() {
        return -907995879;
    }

    public String toString() {
        return "Dark";
    }

    static {
        DarkTheme instance = new DarkTheme();
        INSTANCE = instance;
    }
}
