/*
 * Holds one more DependencyProvider Lazy, index 13, built on first read.
 */
package app.panels;

public abstract class ExtraIconResources {
    public static final kotlin.Lazy icon13;
    static {
        icon13 = kotlin.LazyKt.lazy(new DependencyProvider(13));
    }
}
