/*
 * Declares PlaylistItemDao, a class with no fields, methods or constructor arguments.
 */
package app.playlistdb

class PlaylistItemDao
