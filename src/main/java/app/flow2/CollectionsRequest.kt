package app.flow2

/**
 * A request for the collections of the given product states (TrackingRepository makes one for
 * FeatureKeyE and one for FeatureKeyD).
 */
data class CollectionsRequest(val value: List<ProductState>)
