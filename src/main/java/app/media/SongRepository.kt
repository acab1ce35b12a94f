package app.media

/** The song repository served by the DI (DependencyProvider 12). */
interface SongRepository
