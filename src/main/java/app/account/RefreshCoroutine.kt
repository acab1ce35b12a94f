/*
 * Suspending wrapper that passes forceRefresh unchanged to syncSettings and returns its result.
 */
package app.account

suspend fun AccountViewModel.refreshCoroutine(forceRefresh: Boolean) =
    syncSettings(forceRefresh)
