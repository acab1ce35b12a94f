package app.reaction

/** The reaction store handed to the artist repository; the repository reads none of its members. */
interface ReactionStore
