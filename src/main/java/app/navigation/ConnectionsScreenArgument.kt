package app.navigation

import app.content.connections.ConnectionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Opens the connections screen on one list; encoded by ConnectionsScreenArgumentSerializer.
 */
@Serializable(with = ConnectionsScreenArgumentSerializer::class)
data class ConnectionsScreenArgument(
    val initialConnectionType: ConnectionType,
) : ConfigUpdate() {
    companion object {
        /** The element serializers ConnectionsScreenArgumentSerializer reads by slot. */
        @JvmField
        val typeSerializers: Array<KSerializer<*>> = arrayOf(ConnectionType.serializer())
    }
}
