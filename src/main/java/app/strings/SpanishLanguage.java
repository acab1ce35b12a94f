/*
 * Represents Spanish as a singleton Language: all instances compare equal, share one constant hash
 * code and print as Spanish.
 */
package app.strings;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

public final class SpanishLanguage extends Language {
    public static final SpanishLanguage instance = new SpanishLanguage();

    static {
        LazyKt.lazy(new IndexedSupplier(18));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SpanishLanguage)) {
            int i = 7 ^ 0;
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 399996590;
    }

    @Override
    public final String toString() {
        return "Spanish";
    }
}
