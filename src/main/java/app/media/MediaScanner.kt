package app.media

/** The media scanner served by the DI (DependencyProvider 13). */
interface MediaScanner
