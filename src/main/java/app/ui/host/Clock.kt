package app.ui.host

/**
 * The clock handed to the artist screen's click registry (`app.artist.ScreenRegistry.clock`); no
 * member of it is read anywhere in the tree.
 */
interface Clock
