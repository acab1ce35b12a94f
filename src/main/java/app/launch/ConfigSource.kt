package app.launch

/** The launch config source served by the DI (DependencyProvider 4). */
interface ConfigSource
