package app.launch

/** The launch source served by the DI (DependencyProvider 3). */
interface LaunchSource
