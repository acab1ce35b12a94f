/*
 * Singleton argument for the licenses screen, holding no data. Its KSerializer comes from
 * ScreenArgumentRegistry(12) via a PUBLICATION-mode lazy, so it is created on the first
 * serializer() call and reused afterwards.
 */
package app.navigation;

@kotlinx.serialization.Serializable
public final class OssLicensesScreenArgument extends ConfigUpdate {
    public static final OssLicensesScreenArgument INSTANCE = new OssLicensesScreenArgument();

    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(12));

    private OssLicensesScreenArgument() {
    }

    /**
     * Equality is by type, consistent with the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OssLicensesScreenArgument)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1150360204;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "OssLicensesScreenArgument";
    }
}
