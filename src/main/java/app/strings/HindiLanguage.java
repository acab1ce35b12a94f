/*
 * Represents Hindi as a singleton Language: all instances are equal, share one constant hash and
 * print as Hindi.
 */
package app.strings;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

public final class HindiLanguage extends Language {
    public static final HindiLanguage instance = new HindiLanguage();

    static {
        // Not kept, so the lazy supplier is never invoked here.
        LazyKt.lazy(new IndexedSupplier(16));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof HindiLanguage))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2121902348;
    }

    @Override
    public final String toString() {
        return "Hindi";
    }
}
