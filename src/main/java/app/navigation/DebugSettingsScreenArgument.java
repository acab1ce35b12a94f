package app.navigation;

import app.render4.LazyFactory;
import xh.i_2;
import xh.j_2;
import yj.a_2;
import yj.h_2;

@h_2
public final class DebugSettingsScreenArgument extends ConfigUpdate {

    public static final DebugSettingsScreenArgument INSTANCE = new DebugSettingsScreenArgument();

    /**
     * Built on first access rather than at class load, so loading the class does not build the
     * serializer.
     */
    public static final Object lazySerializer = LazyFactory.lazy(j_2.PUBLICATION, new BooleanConfigContinuation3(5));

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other of this type, so the single INSTANCE and any copy
        // compare equal.
        if (this == other) return true;
        if (!(other instanceof DebugSettingsScreenArgument)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, consistent with equals treating all instances as one value.
        return 1258953825;
    }

    public final a_2 serializer() {
        // The lazy value is created at most once per publication mode and cast here; each call
        // returns the same cached serializer after the first.
        return (a_2) ((i_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "DebugSettingsScreenArgument";
    }
}
