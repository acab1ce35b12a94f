package app.feature

/**
 * The state of one feature as the flow8 combiners collect it (a typed array of them,
 * `ArrayFactory` kind 6); no reader takes a member of it.
 */
interface FeatureState
