package app.holder

/**
 * Process-wide holder the start fills: CoreSingleDefinitions kind 8 serves [remoteConfigSource],
 * which must be set before that binding is first resolved.
 */
object AppHolder {
    var remoteConfigSource: Any? = null
}
