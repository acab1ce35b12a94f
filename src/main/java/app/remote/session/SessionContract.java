/*
 * Marker interface with no members; SessionConfig implements it.
 */
package app.remote.session;

public interface SessionContract {
}
