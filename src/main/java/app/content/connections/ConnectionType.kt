package app.content.connections

import kotlinx.serialization.KSerializer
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
    ;

    companion object {
        /** The enum's serializer, built on first use (the connections screen's StateSerializer reads it). */
        @JvmField
        val descriptor: Lazy<KSerializer<ConnectionType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
