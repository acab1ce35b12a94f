/*
 * Abstract base for content kinds that each supply a display name, plus one shared value computed
 * lazily by ProviderFactory(22).
 */
package app.content.id;

import kotlin.LazyKt;

import app.flow3.ProviderFactory;

import kotlin.Lazy;

public abstract class ContentType {
    public static final Lazy typesLazy = LazyKt.lazy(new ProviderFactory(22));

    public abstract String displayName();
}
