package app.ui.host;

import android.content.Context;

import services.ContextService;
import services.ServiceManager;

import app.ui3.Battery;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Host state; the dispatcher-backed lazy value is created on first access.
 */
public final class HostState implements HostSource {
    public final Context context;
    public final Battery battery;

    public final CoroutineDispatcher dispatcher;

    public final Lazy lazyDispatcher;

    /**
     * The secondary dispatcher argument is accepted but not stored.
     */
    public HostState(Context context, Battery battery, CoroutineDispatcher dispatcher, CoroutineDispatcher secondaryDispatcher) {
        this.context = context;
        this.battery = battery;
        this.dispatcher = dispatcher;
        this.lazyDispatcher = LazyKt.lazy(() -> {
            Context parent = this.context;
            // Prefers the application context so the service manager does not hold the host's
            // own context; falls back when it is null.
            Context app = parent.getApplicationContext() != null ? parent.getApplicationContext() : parent;
            return new ServiceManager(new ContextService(app));
        });
    }
}
