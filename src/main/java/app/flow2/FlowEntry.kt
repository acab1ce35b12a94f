package app.flow2

/**
 * The values a combined flow's slot array holds for [CombinedFlow] kind 1 ([ArrayAllocator] kind 2
 * types its array with it); no member of one is read.
 */
interface FlowEntry
