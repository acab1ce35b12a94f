/*
 * Handler with no members of its own, so it relies entirely on what Handler defines.
 */
package app.screen;

import handlers.Handler;

public final class EmptyHandler implements Handler {
}
