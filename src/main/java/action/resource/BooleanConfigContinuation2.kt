package action.resource

/**
 * A font file shipped in the app's assets, named by its path there (e.g. "fonts/regular.ttf").
 */
data class BooleanConfigContinuation2(@JvmField val path: String) : FontSource
