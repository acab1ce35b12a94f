/*
 * Exposes SessionStore.DEFAULT as a shared static constant named defaultKey.
 */
package app.keys2;

public abstract class AppContainer {
    public static final SessionStore defaultKey = SessionStore.DEFAULT;
}
