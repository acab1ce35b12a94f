package app.defaults;

import app.flow3.ProviderFactory;
import app.render4.LazyFactory;

import core.LazyValue;

/**
 * Holds a lazily created default value.
 */
public abstract class Defaults {
    /**
     * Created through a lazy wrapper, so the provider runs on first access rather than at class
     * load.
     */
    public static final LazyValue defaults = LazyFactory.lazyValue(new ProviderFactory(20));
}
