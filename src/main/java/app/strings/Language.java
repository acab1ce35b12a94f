package app.strings;

import app.render4.LazyFactory;

import suppliers.IndexedSupplier;

import deferred.DeferredValue;

/**
 * Superclass static setup runs before any subclass initializer, so suppliers 13 and 14 precede
 * each language's own.
 */
public abstract class Language {
    public static final DeferredValue deferredValue = LazyFactory.create(new IndexedSupplier(13));

    static {
        // Created for its side effects only; the result is not kept.
        LazyFactory.create(new IndexedSupplier(14));
    }
}
