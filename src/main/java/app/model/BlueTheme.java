/*
 * Blue theme singleton with the key "blue". Equality goes by class alone, so every BlueTheme
 * equals INSTANCE and has the same fixed hash code.
 */
package app.model;

public final class BlueTheme implements ThemeColor {

    public static final BlueTheme INSTANCE;

    @Override
    public long getColor() {
        // Returns the Compose Color in its packed long form, because Color is an inline value
        // class stored as a long at runtime.
        return androidx.compose.ui.graphics.ColorKt.Color(4278296830L);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlueTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "blue";
    }

    public int hashCode() {
        return -908044803;
    }

    public String toString() {
        return "Blue";
    }

    static {
        BlueTheme instance = new BlueTheme();
        INSTANCE = instance;
    }
}
