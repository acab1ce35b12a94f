package action.image.bucket

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes one part of each [BucketSpecPair] on to [downstream]: kind 17 the chosen bucket, 18 the
 * width ratio, 19 the height ratio ([SwitchedFlow]'s three views).
 */
class BucketCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pair = value as BucketSpecPair
        downstream.emit(
            when (kind) {
                17 -> pair.bucket
                18 -> pair.currentBucket.value
                else -> pair.deviceBucket.value
            }
        )
    }
}
