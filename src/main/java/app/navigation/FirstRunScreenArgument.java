package app.navigation;

import app.render4.LazyFactory;
import xh.i_2;
import xh.j_2;
import yj.a_2;
import yj.h_2;

@h_2
public final class FirstRunScreenArgument extends ConfigUpdate {

    public static final FirstRunScreenArgument INSTANCE = new FirstRunScreenArgument();

    /**
     * Built lazily on first use instead of during class initialisation.
     */
    public static final Object lazySerializer = LazyFactory.lazy(j_2.PUBLICATION, new BooleanConfigContinuation3(7));

    @Override
    public final boolean equals(Object other) {
        // Every instance equals INSTANCE; only the type is compared.
        if (this == other) return true;
        if (!(other instanceof FirstRunScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 632457410;
    }

    public final a_2 serializer() {
        // Same cached serializer on every call after the first.
        return (a_2) ((i_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "FirstRunScreenArgument";
    }
}
