package app.transform

import kotlin.coroutines.Continuation
import licensing.LicenseStateType

/**
 * The combine steps of two flows, by [kind] (decompiled Java creates it as a suspend lambda of
 * arity 3: `FlowTransform(3, null, kind)`).
 *
 * Kind 1 (the video ads' state, [app.rewardad.video.VideoAdState]): a flag of the remote config and
 * the app's licence state; on while the flag is on and the licence is not active.
 */
class FlowTransform(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> (first as Boolean) && second as LicenseStateType != LicenseStateType.Active
        // Kind 2 (the search results' running fold from EmptyFlowSource): the latest value.
        2 -> second
        else -> throw IllegalArgumentException("FlowTransform kind $kind is not written")
    }
}
