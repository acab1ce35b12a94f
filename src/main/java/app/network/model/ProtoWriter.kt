package app.network.model

import kotlinx.serialization.Serializable

/** The network model whose companion (`ProtoWriterCompanion`) hands out its serializer, under the companion's name; no caller reads a field of it. */
@Serializable
class ProtoWriter
