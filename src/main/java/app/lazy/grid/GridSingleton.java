/*
 * Stateless class that has a single shared instance.
 */
package app.lazy.grid;

public final class GridSingleton {

    public static final GridSingleton INSTANCE = new GridSingleton();
}
