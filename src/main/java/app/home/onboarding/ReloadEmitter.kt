/*
 * Signals a reload by emitting Unit on the owner's repository flow. It suspends as that flow's
 * emit does.
 */
package app.home.onboarding

class ReloadEmitter(private val owner: ReloadController) {
    suspend fun emitReload() {
        owner.repository.emit(Unit)
    }
}
