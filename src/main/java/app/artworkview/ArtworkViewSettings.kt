package app.artworkview

/**
 * The artwork view settings handed to `app.flow8.ArtistScreenController`; no member of it is read
 * anywhere in the tree.
 */
interface ArtworkViewSettings
