package app.content.id

/** The remixes the wallpaper settings start from: [first] as the main and start remix, [second] paired with it. */
class DefaultRemixes(val first: RemixId, val second: RemixId)
