/*
 * A stateless serializable singleton extending ConfigUpdate, with a serializer built lazily from
 * ScreenArgumentRegistry(8) and reused after that.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HomeOnboardingScreenArgument extends ConfigUpdate {

    public static final HomeOnboardingScreenArgument INSTANCE = new HomeOnboardingScreenArgument();

    /**
     * PUBLICATION mode tolerates concurrent first initialization, and every caller then receives
     * the single value that was published first.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(8));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeOnboardingScreenArgument)) return false;
        // Any two instances are equal, because only the type is checked.
        return true;
    }

    @Override
    public final int hashCode() {
        return -172920159;
    }

    public final KSerializer serializer() {
        // Reads the lazy value, which triggers the factory on first use, and casts it to
        // KSerializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "HomeOnboardingScreenArgument";
    }
}
