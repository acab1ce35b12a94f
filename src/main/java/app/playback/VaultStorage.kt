package app.playback

/** The vault storage served by the DI (DependencyProvider 21). */
interface VaultStorage
