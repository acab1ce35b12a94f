package app.strings;

import kotlin.LazyKt;

import suppliers.IndexedSupplier;

import kotlin.Lazy;

/**
 * Superclass static setup runs before any subclass initializer, so suppliers 13 and 14 precede
 * each language's own.
 */
public abstract class Language {
    public static final Lazy deferredValue = LazyKt.lazy(new IndexedSupplier(13));

    static {
        // Created for its side effects only; the result is not kept.
        LazyKt.lazy(new IndexedSupplier(14));
    }
}
