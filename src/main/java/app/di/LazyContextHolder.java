/*
 * Holds a Lazy whose initializer is a SystemServiceProvider for the context, built with 0; it runs
 * only when lazyContext is first read.
 */
package app.di;

import android.content.Context;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LazyContextHolder {
    public final Lazy lazyContext;

    public LazyContextHolder(Context context) {
        lazyContext = LazyKt.lazy(new SystemServiceProvider(context, 0));
    }
}
