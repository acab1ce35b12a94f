package app.flow2

/**
 * A request for the collections of what it holds: product states (TrackingRepository makes one for
 * FeatureKeyE and one for FeatureKeyD) and the filters picked in its lists.
 */
data class CollectionsRequest(val value: List<*>)
