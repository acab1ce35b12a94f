package app.flow13

/** What the primary and fallback providers of SingleDefinition 0 hand out; no member of it is called. */
interface SyncController
