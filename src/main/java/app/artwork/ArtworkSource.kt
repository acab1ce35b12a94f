package app.artwork

/**
 * The artwork source the DI hands the artist screen's click registry as its [Permissions]
 * (`app.artist.ScreenRegistry.permissions`); nothing reads a member of it.
 */
class ArtworkSource : Permissions
