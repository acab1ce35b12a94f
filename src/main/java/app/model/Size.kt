package app.model

import kotlinx.serialization.Serializable

/** The model of a size, as its companion (`SizeSerializer`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Size
