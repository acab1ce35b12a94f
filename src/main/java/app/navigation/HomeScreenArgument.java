/*
 * A stateless serializable singleton extending ConfigUpdate; ScreenArgumentRegistry(9) builds its
 * serializer on first request.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HomeScreenArgument extends ConfigUpdate {

    public static final HomeScreenArgument INSTANCE = new HomeScreenArgument();

    /**
     * PUBLICATION mode may run the factory in several threads at once, but only the first result
     * is kept and returned.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(9));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, under which every instance is equal to every other.
        return 1522408422;
    }

    public final KSerializer serializer() {
        // Returns the cached lazy value, cast to KSerializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "HomeScreenArgument";
    }
}
