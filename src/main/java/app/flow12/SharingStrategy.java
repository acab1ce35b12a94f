/*
 * Produces a Flow for a given coroutine scope through one command method.
 */
package app.flow12;

import flows.CoroutineScope;

public interface SharingStrategy {
    Flow command(CoroutineScope scope);
}
