/*
 * Represents English as a singleton Language whose instances are all equal, share one constant
 * hash and print as English.
 */
package app.strings;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

import kotlin.Lazy;

public final class EnglishLanguage extends Language {
    public static final EnglishLanguage instance = new EnglishLanguage();
    /**
     * Its supplier runs on the first read, not at class load.
     */
    public static final Lazy deferredValue2 = LazyKt.lazy(new IndexedSupplier(15));

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EnglishLanguage))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 808070186;
    }

    @Override
    public final String toString() {
        return "English";
    }
}
