package app.progress

/** The progress listener served by the DI (DependencyProvider 22). */
interface ProgressListener
