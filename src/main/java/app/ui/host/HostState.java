/*
 * HostSource implementation holding a context, a battery source and a coroutine dispatcher, plus
 * one more value built lazily. The fourth constructor argument is not stored.
 */
package app.ui.host;

import android.content.Context;

import action.search.loader.LambdaDispatcher;

import app.ui3.Battery;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class HostState implements HostSource {
    public final Context context;
    public final Battery battery;

    public final CoroutineDispatcher dispatcher;

    public final Lazy lazyDispatcher;

    public HostState(Context context, Battery battery, CoroutineDispatcher dispatcher, CoroutineDispatcher secondaryDispatcher) {
        this.context = context;
        this.battery = battery;
        this.dispatcher = dispatcher;
        // Default lazy is synchronized, so LambdaDispatcher(this, 14) runs at most once, on first
        // access, after construction has set the fields it may read.
        this.lazyDispatcher = LazyKt.lazy(new LambdaDispatcher(this, 14));
    }
}
