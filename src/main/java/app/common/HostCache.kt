package app.common

/** The host cache SingleDefinition 26 serves as it is; it holds nothing. */
object HostCache
