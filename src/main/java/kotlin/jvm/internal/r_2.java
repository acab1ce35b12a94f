/*
 * Wraps a Java class as a declaration container for when full reflection is absent. The class must
 * be non-null. Equality and hashing use the wrapped class alone, and toString appends a note that
 * reflection is unavailable.
 */
package kotlin.jvm.internal;

public final class r_2 implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public r_2(Class jClass, String name) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof r_2) && Intrinsics.areEqual(this.jClass, ((r_2) obj).jClass)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
