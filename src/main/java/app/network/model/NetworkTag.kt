package app.network.model

import kotlinx.serialization.Serializable

/** The model of the network content's tags, as its companion (`NetworkTagCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class NetworkTag
