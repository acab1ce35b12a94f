package app.flow14

suspend fun activateConfigTask(repository: ConfigRepository) {
    run {
        try {
            // Any exception from activation is swallowed; the task always completes without error.
            ConfigRepository.activate(repository)
        } catch (ignored: Exception) {
        }
    }
}
