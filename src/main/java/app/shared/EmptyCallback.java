/*
 * Implements Callback without declaring any members or state.
 */
package app.shared;

public final class EmptyCallback implements callbacks.Callback {
}
