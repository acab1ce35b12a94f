/*
 * Declares PlaylistDao, an empty class with no members or constructor arguments.
 */
package app.playlistdb

class PlaylistDao
