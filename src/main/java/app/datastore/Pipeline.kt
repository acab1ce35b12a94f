package app.datastore

/**
 * The DI's `Pipeline` binding, handed to `app.flows.ConfigBundle` (its `logger`) and to
 * `app.artist.AnalyticsTracker`, and to the explore header as its [Analytics] (`ServiceDefinition` kind
 * 24); no file reads a member of it.
 */
interface Pipeline : Analytics
