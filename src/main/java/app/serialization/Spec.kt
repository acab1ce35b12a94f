package app.serialization

import kotlinx.serialization.Serializable

/** The model of a spec, as its companion (`SpecCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Spec
