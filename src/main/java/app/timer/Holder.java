/*
 * Stateless class whose single shared instance is exposed as INSTANCE.
 */
package app.timer;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
