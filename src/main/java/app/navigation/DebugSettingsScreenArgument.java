/*
 * A stateless serializable singleton extending ConfigUpdate, whose serializer is built on first
 * request and reused after that.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DebugSettingsScreenArgument extends ConfigUpdate {

    public static final DebugSettingsScreenArgument INSTANCE = new DebugSettingsScreenArgument();

    /**
     * PUBLICATION mode lets concurrent first callers each run the ScreenArgumentRegistry factory,
     * but all of them receive the first value stored.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(5));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DebugSettingsScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with equals, under which any two instances are
        // equal.
        return 1258953825;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "DebugSettingsScreenArgument";
    }
}
