package app.coroutine.internal

/**
 * Returns the stored result, rethrowing its exception when it is a failure.
 */
internal object OnAwaitProcessResFunction : Function3<SelectState, Any?, Any?, Any?> {
    override operator fun invoke(ignored: SelectState, instance: Any?, result: Any?): Any? {
        // A failure stored at registration is thrown here instead of being returned.
        if (result is FailedResult) throw result.exception
        return result
    }
}
