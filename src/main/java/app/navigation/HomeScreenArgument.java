package app.navigation;

import app.render4.LazyFactory;
import xh.i_2;
import xh.j_2;
import yj.a_2;
import yj.h_2;

@h_2
public final class HomeScreenArgument extends ConfigUpdate {

    public static final HomeScreenArgument INSTANCE = new HomeScreenArgument();

    /**
     * Serializer is built on first access and then reused.
     */
    public static final Object lazySerializer = LazyFactory.lazy(j_2.PUBLICATION, new BooleanConfigContinuation3(9));

    @Override
    public final boolean equals(Object other) {
        // All instances are interchangeable with INSTANCE; only the type is compared.
        if (this == other) return true;
        if (!(other instanceof HomeScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1522408422;
    }

    public final a_2 serializer() {
        // Always the same cached serializer once created.
        return (a_2) ((i_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "HomeScreenArgument";
    }
}
