/*
 * A stateless serializable singleton extending ConfigUpdate; its serializer is created lazily from
 * ScreenArgumentRegistry(6) on the first serializer() call.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ExploreScreenArgument extends ConfigUpdate {

    public static final ExploreScreenArgument INSTANCE = new ExploreScreenArgument();

    /**
     * PUBLICATION mode may run the factory more than once if first calls race, but every caller
     * sees the first value published.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExploreScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash goes with equals, which treats any two instances as equal.
        return -65997282;
    }

    public final KSerializer serializer() {
        // Returns the cached lazy value; the cast assumes the stored factory yields a KSerializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "ExploreScreenArgument";
    }
}
