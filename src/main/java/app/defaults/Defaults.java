package app.defaults;

import app.flow3.ProviderFactory;
import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Holds a lazily created default value.
 */
public abstract class Defaults {
    /**
     * Created through a lazy wrapper, so the provider runs on first access rather than at class
     * load.
     */
    public static final Lazy defaults = LazyKt.lazy(new ProviderFactory(20));
}
