/*
 * Holds the DependencyProvider Lazies for indices 11 and 12; ImageResources covers 0 to 10.
 */
package app.panels;

public abstract class IconResources {
    public static final kotlin.Lazy icon11;
    public static final kotlin.Lazy icon12;
    static {
        icon11 = kotlin.LazyKt.lazy(new DependencyProvider(11));
        icon12 = kotlin.LazyKt.lazy(new DependencyProvider(12));
    }
}
