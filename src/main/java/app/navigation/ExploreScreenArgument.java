package app.navigation;

import app.render4.LazyFactory;
import xh.i_2;
import xh.j_2;
import yj.a_2;
import yj.h_2;

@h_2
public final class ExploreScreenArgument extends ConfigUpdate {

    public static final ExploreScreenArgument INSTANCE = new ExploreScreenArgument();

    /**
     * Deferred so the serializer is only built when serializer() is first called.
     */
    public static final Object lazySerializer = LazyFactory.lazy(j_2.PUBLICATION, new BooleanConfigContinuation3(6));

    @Override
    public final boolean equals(Object other) {
        // All instances are interchangeable with INSTANCE because only the type is checked.
        if (this == other) return true;
        if (!(other instanceof ExploreScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -65997282;
    }

    public final a_2 serializer() {
        // Returns the cached lazy value; the cast assumes the stored factory yields an a_2.
        return (a_2) ((i_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "ExploreScreenArgument";
    }
}
