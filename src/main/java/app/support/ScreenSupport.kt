package app.support

/**
 * Screen helpers handed to `app.flow8.ArtistScreenController`; no member of it is read anywhere in
 * the tree.
 */
interface ScreenSupport
