/*
 * Stateless screen argument for subscription management, shared as INSTANCE; serializer() returns
 * a KSerializer created lazily by ScreenArgumentRegistry(11) the first time it is asked for.
 */
package app.navigation;

@kotlinx.serialization.Serializable
public final class ManageSubscriptionScreenArgument extends ConfigUpdate {
    public static final ManageSubscriptionScreenArgument INSTANCE = new ManageSubscriptionScreenArgument();

    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(11));

    private ManageSubscriptionScreenArgument() {
    }

    /**
     * Because the class has no fields, every instance is equal and shares the constant hash below.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ManageSubscriptionScreenArgument)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1325452183;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ManageSubscriptionScreenArgument";
    }
}
