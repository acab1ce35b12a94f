package app.model

import kotlinx.serialization.Serializable

/** The model of a range, as its companion (`RangeSerializer`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Range
