package app.feature

/**
 * A feature folder's two combined lists, as FilterSuspendLambda kind 1 builds them; highlighted
 * when the source's key is the featured tag.
 */
class FeatureListState(
    val source: FeatureSource,
    val secondary: List<Any?>,
    val primary: List<Any?>,
    val isHighlighted: Boolean,
)
