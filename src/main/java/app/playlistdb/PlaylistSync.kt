/*
 * Declares PlaylistSync, an empty class with only its default constructor.
 */
package app.playlistdb

class PlaylistSync
