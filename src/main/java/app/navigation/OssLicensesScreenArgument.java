package app.navigation;

/**
 * Serializable argument for the licenses screen, held as one instance.
 */
@yj.h_2
public final class OssLicensesScreenArgument extends ConfigUpdate {
    public static final OssLicensesScreenArgument INSTANCE = new OssLicensesScreenArgument();

    /**
     * Lazy serializer created once and safe to read from other threads.
     */
    public static final Object lazySerializer = app.render4.D_2.n(xh.j_2.PUBLICATION, new BooleanConfigContinuation3(12));

    private OssLicensesScreenArgument() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OssLicensesScreenArgument)) return false;
        // Every instance equals every other, matching the fixed hash.
        return true;
    }

    @Override
    public int hashCode() {
        return 1150360204;
    }

    public final yj.a_2 serializer() {
        return (yj.a_2) ((xh.i_2) lazySerializer).getValue();
    }

    public String toString() {
        return "OssLicensesScreenArgument";
    }
}
