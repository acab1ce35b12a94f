package app.model

import kotlinx.serialization.Serializable

/** The model of an owner, as its companion (`OwnerSerializer`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Owner
