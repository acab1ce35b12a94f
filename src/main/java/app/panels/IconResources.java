package app.panels;

public abstract class IconResources {
    public static final xh.q_2 icon11;
    public static final xh.q_2 icon12;
    static {
        // Continues DependencyProvider indexing after the 0 to 10 used by ImageResources.
        icon11 = app.render4.D_2.o(new DependencyProvider(11));
        icon12 = app.render4.D_2.o(new DependencyProvider(12));
    }
}
