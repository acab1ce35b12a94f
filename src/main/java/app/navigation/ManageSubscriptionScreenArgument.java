package app.navigation;

/**
 * Serializable argument with a single instance; the serializer is built lazily.
 */
@yj.h_2
public final class ManageSubscriptionScreenArgument extends ConfigUpdate {
    public static final ManageSubscriptionScreenArgument INSTANCE = new ManageSubscriptionScreenArgument();

    public static final Object lazySerializer = app.render4.D_2.n(xh.j_2.PUBLICATION, new BooleanConfigContinuation3(11));

    private ManageSubscriptionScreenArgument() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ManageSubscriptionScreenArgument)) return false;
        // With one state, any instance of this class counts as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash consistent with the always-true equals.
        return -1325452183;
    }

    public final yj.a_2 serializer() {
        return (yj.a_2) ((xh.i_2) lazySerializer).getValue();
    }

    public String toString() {
        return "ManageSubscriptionScreenArgument";
    }
}
