package app.list.model

/**
 * A piece of a format structure; [StringIdentity] and [ItemList] are its kinds.
 */
interface Identity
