package app.navigation;

/**
 * Serializable argument with a single instance.
 */
@yj.h_2
public final class IndexScreenArgument extends ConfigUpdate {
    public static final IndexScreenArgument INSTANCE = new IndexScreenArgument();

    /**
     * Serializer built lazily on first access and published so that any thread may see it.
     */
    public static final Object lazySerializer = app.render4.D_2.n(xh.j_2.PUBLICATION, new BooleanConfigContinuation3(10));

    private IndexScreenArgument() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexScreenArgument)) return false;
        // Every instance is equal because the class has one state.
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash that agrees with the always-true equals.
        return 1059371677;
    }

    public final yj.a_2 serializer() {
        return (yj.a_2) ((xh.i_2) lazySerializer).getValue();
    }

    public String toString() {
        return "IndexScreenArgument";
    }
}
