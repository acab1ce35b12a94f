package app.flow8

import condition.Condition

/**
 * What ArtistScreenController checks before it works: whether image prefetching is switched on
 * ([prefetchFlag]) and when the app is ready ([readiness]).
 */
class ArtistScreenDependencies(
    val prefetchFlag: Condition,
    val readiness: ReadinessSource,
)
