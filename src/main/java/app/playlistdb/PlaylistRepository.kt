/*
 * Declares PlaylistRepository, an empty class with no members or held state.
 */
package app.playlistdb

class PlaylistRepository
