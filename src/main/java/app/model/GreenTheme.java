/*
 * Green theme singleton with the key "green". Equality checks only the class, so every instance
 * matches INSTANCE and the constant hash code stays consistent with equals.
 */
package app.model;

public final class GreenTheme implements ThemeColor {

    public static final GreenTheme INSTANCE;

    @Override
    public long getColor() {
        // The color is returned as a long because Compose's inline Color value is represented by a
        // long on the JVM.
        return androidx.compose.ui.graphics.ColorKt.Color(4280267008L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GreenTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "green";
    }

    public int hashCode() {
        return 1920163264;
    }

    public String toString() {
        return "Green";
    }

    static {
        GreenTheme instance = new GreenTheme();
        INSTANCE = instance;
    }
}
