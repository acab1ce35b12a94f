package app.settings

/** A preference source served by the DI (DependencyProvider 2). */
interface PreferenceSource
