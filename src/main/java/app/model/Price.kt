package app.model

import kotlinx.serialization.Serializable

/** The model of a price, as its companion (`PriceSerializer`) hands out its serializer; no caller reads a field of it. */
@Serializable
class Price
