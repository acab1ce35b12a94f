package app.flow2

import action.image.bucket.BucketSize
import action.image.bucket.BucketSpecPair
import app.device.DeviceSize
import app.ui.windowing.WindowFrame
import app.viewmodel.StateHolder
import kotlin.coroutines.Continuation

/**
 * The combine transforms of [FlowOperator]'s combining kinds, told apart by [kind]; [owner] is
 * the object whose flows are combined. Kind 5 is [StateHolder]'s state with its latest event: the
 * combined value is the holder's state, taken again on each event. Kind 20 is [action.image.bucket.StateFlows]'
 * window frame with the display's size: the pair of their pixel sizes, with no image bucket chosen
 * (the tree holds no list of bucket specs to choose from).
 */
class SingleContinuation(
    completion: Continuation<*>?,
    private val owner: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(state: Any?, event: Any?): Any? =
        when (kind) {
            5 -> state
            20 -> BucketSpecPair(null, BucketSize.of((state as WindowFrame).windowSize), BucketSize.of(event as DeviceSize))
            else -> throw IllegalArgumentException("SingleContinuation kind $kind is not built")
        }
}
