package app.artists

import kotlin.coroutines.Continuation

/**
 * The combine transform of [TrackedState] (built as `FlowOptions(3, null, 0)`: a three-argument
 * suspend lambda, kind 0): the tracked value is the stored setting's, taken again whenever the
 * account's data changes.
 */
class FlowOptions(
    val arity: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(accountData: Any?, setting: Any?): Any? = setting
}
