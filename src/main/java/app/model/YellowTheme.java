/*
 * Yellow theme singleton with the key "yellow" and the display text "Yellow". Equality checks only
 * the class, so every YellowTheme equals INSTANCE and shares one hash code.
 */
package app.model;

public final class YellowTheme implements ThemeColor {

    public static final YellowTheme INSTANCE;

    @Override
    public long getColor() {
        // Returns the Compose Color as its packed long, since Color is an inline class backed by a
        // long.
        return androidx.compose.ui.graphics.ColorKt.Color(4294490624L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YellowTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "yellow";
    }

    public int hashCode() {
        return -100946601;
    }

    public String toString() {
        return "Yellow";
    }

    static {
        YellowTheme instance = new YellowTheme();
        INSTANCE = instance;
    }
}
