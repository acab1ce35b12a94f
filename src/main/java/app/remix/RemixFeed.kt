package app.remix

/** A feed of remixes, in feed order. */
data class RemixFeed(val remixes: List<Remix>)
