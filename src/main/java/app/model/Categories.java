/*
 * Holds the single Categories instance and allCategories, a Lazy whose value a ProviderFactory
 * builds on first access, not at class load.
 */
package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.flow3.ProviderFactory;

public final class Categories {

    public static final Categories INSTANCE;

    public static final Lazy allCategories;

    static {
        Categories instance = new Categories();
        INSTANCE = instance;
        allCategories = LazyKt.lazy(new ProviderFactory(18));
    }
}
