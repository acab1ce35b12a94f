package app.serialization

import kotlinx.serialization.Serializable

/** The model of an item of a spec, as its companion (`SpecItemCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class SpecItem
