package app.settings

/** The feature settings served by the DI (DependencyProvider 18). */
interface FeatureSettings
