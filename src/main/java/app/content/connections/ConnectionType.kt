package app.content.connections

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which list of a profile's connections a connections screen opens on (the settings screen offers
 * the three).
 */
@Serializable
@SerialName("telmeto.content.state.connections.ConnectionType")
enum class ConnectionType {
    Following,
    Favorites,
    Wallpapers,
}
