/*
 * Loads an id through the user repository's source and forces a refresh only when the source
 * reports the id as not eligible.
 */
package app.artist

import app.content.id.Id

class RefreshItemCoroutine(
    val registry: ScreenRegistry,
    val id: Id
) {
    suspend fun invoke() {
        val holder = registry.userRepository
        val source = holder.source
        val eligible = source.isEligible(id)
        val forceRefresh = !eligible
        source.load(id, forceRefresh)
    }
}
