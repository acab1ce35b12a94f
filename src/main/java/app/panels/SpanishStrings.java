/*
 * Singleton strings file for strings_es.json; StringsFile keeps the path and wraps it in a file
 * resource on request.
 */
package app.panels;

public final class SpanishStrings extends StringsFile {
    public static final SpanishStrings spanish;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpanishStrings)) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances as one.
        return -2027934218;
    }
    public final String toString() {
        return "StringsEs";
    }
    public SpanishStrings(final String s) {
        super(s);
    }
    static {
        spanish = new SpanishStrings("strings_es.json");
    }
}
