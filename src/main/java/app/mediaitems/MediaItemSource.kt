package app.mediaitems

/** The media item source served by the DI (DependencyProvider 20). */
interface MediaItemSource
