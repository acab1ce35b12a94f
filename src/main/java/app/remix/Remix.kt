package app.remix

import app.content.id.RemixId

/** One remix of a [RemixFeed], known by its id. */
data class Remix(val remixId: RemixId)
