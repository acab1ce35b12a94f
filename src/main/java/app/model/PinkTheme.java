/*
 * Pink theme singleton with the key "pink" and the display text "Pink". Equality goes by class
 * alone, so all instances equal INSTANCE.
 */
package app.model;

public final class PinkTheme implements ThemeColor {

    public static final PinkTheme INSTANCE;

    @Override
    public long getColor() {
        // Builds the Compose Color from the constant and returns its packed long form, because
        // Color is an inline value class.
        return androidx.compose.ui.graphics.ColorKt.Color(4293877671L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinkTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "pink";
    }

    public int hashCode() {
        return -907630823;
    }

    public String toString() {
        return "Pink";
    }

    static {
        PinkTheme instance = new PinkTheme();
        INSTANCE = instance;
    }
}
