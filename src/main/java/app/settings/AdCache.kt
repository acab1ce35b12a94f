package app.settings

/** The ad cache served by the DI (DependencyProvider 9). */
interface AdCache
