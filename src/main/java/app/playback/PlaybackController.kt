package app.playback

/** The playback controller served by the DI (DependencyProvider 11). */
interface PlaybackController
