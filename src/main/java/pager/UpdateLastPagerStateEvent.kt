package pager

/**
 * Data class representing an event to update the most recent persistable pager state.
 *
 * @property state The last persistable pager state.
 */
data class UpdateLastPagerStateEvent(
    val state: PagerPersistableState,
)
