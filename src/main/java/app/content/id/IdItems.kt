package app.content.id

/** A list of ids of mixed kinds; [ItemFilter] picks the ids of one kind from [values]. */
class IdItems(@JvmField val values: List<Id>)
