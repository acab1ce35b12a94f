package app.artwork

/**
 * The app's permission checks, handed to the artist screen's click registry
 * (`app.artist.ScreenRegistry.permissions`); no member of it is read anywhere in the tree.
 */
interface Permissions
