package app.showcase2

/** Takes the current wallpaper's status updates; the default one keeps nothing of them. */
class StatusHandler private constructor() : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
    }

    companion object {
        @JvmField
        val Default = StatusHandler()
    }
}
