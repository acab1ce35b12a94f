/*
 * Supplies a ConfigReader that declares no members of its own.
 */
package app.remote;

public final class NoOpSessionCallback implements ConfigReader {
}
