package app.model2

import kotlinx.serialization.Serializable

/** The model of a block, as its companion (`BlockCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Block
