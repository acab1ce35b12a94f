/*
 * Declares PlaylistStore, a class with no fields, methods or arguments.
 */
package app.playlistdb

class PlaylistStore
