/*
 * Field-less profile screen argument held as INSTANCE. Its serializer is made once by
 * ScreenArgumentRegistry(14) inside a PUBLICATION-mode lazy, and serializer() returns it with a
 * cast to KSerializer.
 */
package app.navigation;

@kotlinx.serialization.Serializable
public final class ProfileScreenArgument extends ConfigUpdate {
    public static final ProfileScreenArgument INSTANCE = new ProfileScreenArgument();

    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(14));

    private ProfileScreenArgument() {
    }

    /**
     * Any two ProfileScreenArgument objects are equal, matching the fixed hash value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileScreenArgument)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2107873612;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ProfileScreenArgument";
    }
}
