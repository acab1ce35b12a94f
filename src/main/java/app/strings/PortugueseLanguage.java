/*
 * Represents Portuguese as a singleton Language: all instances compare equal, share one constant
 * hash code and print as Portuguese.
 */
package app.strings;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

public final class PortugueseLanguage extends Language {
    public static final PortugueseLanguage instance = new PortugueseLanguage();

    static {
        LazyKt.lazy(new IndexedSupplier(17));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // Other Language subclasses and null fail this check and are unequal.
        if (!(o instanceof PortugueseLanguage))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1087176251;
    }

    @Override
    public final String toString() {
        return "Portuguese";
    }
}
