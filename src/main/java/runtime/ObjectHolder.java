/*
 * Holds one shared ObjectHolder and one default Fallback, both created at class initialization.
 */
package runtime;

public final class ObjectHolder {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
    public static final Fallback DEFAULT = new Fallback();
}
