package app.navigation;

/**
 * Serializable profile argument held as a single instance.
 */
@yj.h_2
public final class ProfileScreenArgument extends ConfigUpdate {
    public static final ProfileScreenArgument INSTANCE = new ProfileScreenArgument();

    /**
     * Lazy serializer created on first use and safe to read from other threads.
     */
    public static final Object lazySerializer = app.render4.D_2.n(xh.j_2.PUBLICATION, new BooleanConfigContinuation3(14));

    private ProfileScreenArgument() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileScreenArgument)) return false;
        // Any instance equals any other, matching the fixed hash.
        return true;
    }

    @Override
    public int hashCode() {
        return -2107873612;
    }

    public final yj.a_2 serializer() {
        return (yj.a_2) ((xh.i_2) lazySerializer).getValue();
    }

    public String toString() {
        return "ProfileScreenArgument";
    }
}
