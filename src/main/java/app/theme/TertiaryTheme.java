/*
 * Stateless singleton color token; every TertiaryTheme instance is equal to every other and shares
 * one constant hash code.
 */
package app.theme;

public final class TertiaryTheme implements ColorToken {

    public static final TertiaryTheme INSTANCE = new TertiaryTheme();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TertiaryTheme);
    }

    public final int hashCode() {
        return 1669956832;
    }

    public final String toString() {
        return "ThemeTertiary";
    }
}
