/*
 * Declares PlaylistLoader, an empty class; only the default constructor exists.
 */
package app.playlistdb

class PlaylistLoader
