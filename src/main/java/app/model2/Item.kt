package app.model2

import kotlinx.serialization.Serializable

/** The model of an item, as its companion (`ItemCompanion`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Item
