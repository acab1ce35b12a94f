package app.model

import kotlinx.serialization.Serializable

/** The model of a style, as its companion (`StyleSerializer`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Style
