package app.model

/** One link of a [LinkGroup]: the target's [id], the text shown for it and its weight in the group. */
class Link(
    @JvmField val id: Any?,
    @JvmField val value: Any?,
    @JvmField val weight: Float,
)

/** Links that belong together; [ValueProvider] computes the first id, all values and the total weight. */
class LinkGroup(@JvmField val links: List<Link>)
