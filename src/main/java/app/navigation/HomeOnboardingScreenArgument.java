package app.navigation;

import app.render4.LazyFactory;
import xh.i_2;
import xh.j_2;
import yj.a_2;
import yj.h_2;

@h_2
public final class HomeOnboardingScreenArgument extends ConfigUpdate {

    public static final HomeOnboardingScreenArgument INSTANCE = new HomeOnboardingScreenArgument();

    /**
     * Created lazily on first serializer() call, not when the class loads.
     */
    public static final Object lazySerializer = LazyFactory.lazy(j_2.PUBLICATION, new BooleanConfigContinuation3(8));

    @Override
    public final boolean equals(Object other) {
        // All instances are equal to INSTANCE since only the type is tested.
        if (this == other) return true;
        if (!(other instanceof HomeOnboardingScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -172920159;
    }

    public final a_2 serializer() {
        // Returns the single cached serializer; the cast relies on the factory's result type.
        return (a_2) ((i_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "HomeOnboardingScreenArgument";
    }
}
