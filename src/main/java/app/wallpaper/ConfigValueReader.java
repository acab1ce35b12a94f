/*
 * ConfigValue whose readLong returns a long produced lazily by a SystemServiceProvider built from
 * the Context. The constructor forces that value and the inherited lazyValue immediately, so a
 * failure in producing either surfaces during construction.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.LazyKt;

import app.di.SystemServiceProvider;

import kotlin.Lazy;

public final class ConfigValueReader extends ConfigValue {
    public final Lazy value;

    public ConfigValueReader(Context context) {
        super(0, (byte) 0);
        this.value = LazyKt.lazy(new SystemServiceProvider(context, 2));
        // Touch both lazies so they are initialized up front
        readLong();
        ((Number) ((Lazy) lazyValue).getValue()).longValue();
        ((Number) ((Lazy) lazyValue).getValue()).longValue();
    }

    @Override
    public final long readLong() {
        // The provider runs on the first read; later reads return the cached Number.
        return ((Number) this.value.getValue()).longValue();
    }
}
