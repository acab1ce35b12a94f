package app.flow8

/**
 * Loaded content as the home onboarding filters it out of the repository's content: its [items]
 * (null while none are loaded), each with its selection state.
 */
data class ContentState(val items: List<ContentItem>?)

/** One item of a [ContentState]; [state] is null while the item has no selection state. */
data class ContentItem(val state: ContentItemState?)

/** Whether an item is [selected] (picked by the user). */
data class ContentItemState(val selected: Boolean)
