/*
 * Activates the repository's config manager and emits Unit on the config state only if that
 * succeeded, swallowing failures in both steps.
 */
package app.flow14

suspend fun fetchConfigTask(repository: ConfigRepository) {
    run {
        try {
            val configManager = repository.getManager().value
            configManager.activateSuspend()
        } catch (ignored: Exception) {
            return
        }
        try {
            repository.getConfigState().emit(Unit)
        } catch (ignored: Exception) {
        }
    }
}
