package semaphore

/**
 * Creates the index-th segment in the queue of segments.
 */
internal object CreateSegmentFunction : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * The third argument is always 0 here; index and prev pass through unchanged.
     */
    override fun invoke(index: Long, prev: SemaphoreSegment?) = SemaphoreSegment(index, prev, 0)
}
