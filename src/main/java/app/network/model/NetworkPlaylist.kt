package app.network.model

import kotlinx.serialization.Serializable

/** The model of the network content's playlists, as its companion (`NetworkPlaylistCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class NetworkPlaylist
