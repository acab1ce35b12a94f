/*
 * Field-less screen argument kept as the single INSTANCE. Its serializer is built on first request
 * by ScreenArgumentRegistry(10) through a lazy in PUBLICATION mode. There, concurrent first calls
 * may each run the initializer, but all get the first stored result.
 */
package app.navigation;

@kotlinx.serialization.Serializable
public final class IndexScreenArgument extends ConfigUpdate {
    public static final IndexScreenArgument INSTANCE = new IndexScreenArgument();

    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(10));

    private IndexScreenArgument() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexScreenArgument)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1059371677;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "IndexScreenArgument";
    }
}
