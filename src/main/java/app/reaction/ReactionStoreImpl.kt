package app.reaction

/** The user's reactions to content; the artist repository, its one holder, reads none of them. */
class ReactionStoreImpl : ReactionStore
