package app.common

import tracking.Cache

/**
 * The host cache SingleDefinition 26 serves as it is, the one cache of that definition set: the
 * [Cache] its sync service (kind 6) and the collection launcher are handed. It holds nothing.
 */
object HostCache : Cache
