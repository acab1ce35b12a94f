/*
 * A stateless serializable singleton extending ConfigUpdate, whose serializer comes from
 * ScreenArgumentRegistry(7) the first time it is requested.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class FirstRunScreenArgument extends ConfigUpdate {

    public static final FirstRunScreenArgument INSTANCE = new FirstRunScreenArgument();

    /**
     * Under PUBLICATION mode, racing first calls may each run the factory, yet all of them return
     * the first stored value.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(7));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FirstRunScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 632457410;
    }

    public final KSerializer serializer() {
        // Returns the cached value, cast on the assumption that the factory yields a KSerializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "FirstRunScreenArgument";
    }
}
