package app.bucket.flow

/**
 * The network state handed to the artist screen's click registry
 * (`app.artist.ScreenRegistry.networkState`); no member of it is read anywhere in the tree.
 */
interface NetworkState
