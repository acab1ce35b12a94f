package app.content.id

/** An id still in its exported string form ("id~r::name"); [RemixIdParser] parses [value]. */
class RawIdHolder(@JvmField val value: String)
