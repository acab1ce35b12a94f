package app.ui.state

/**
 * Shows short messages for the artist screen's click registry (`app.artist.ScreenRegistry.toaster`);
 * no member of it is called anywhere in the tree.
 */
interface Toaster
