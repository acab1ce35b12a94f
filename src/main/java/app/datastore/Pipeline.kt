package app.datastore

/**
 * The DI's `Pipeline` binding, handed to `app.flows.ConfigBundle` (its `logger`) and to
 * `app.artist.AnalyticsTracker`; no file reads a member of it.
 */
interface Pipeline
