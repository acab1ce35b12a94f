package app.panels;

public abstract class ExtraIconResources {
    public static final xh.q_2 icon13;
    static {
        // Index 13 follows the 11 and 12 used by IconResources.
        icon13 = app.render4.D_2.o(new DependencyProvider(13));
    }
}
