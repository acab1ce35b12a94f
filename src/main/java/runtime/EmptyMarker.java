/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package runtime;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
