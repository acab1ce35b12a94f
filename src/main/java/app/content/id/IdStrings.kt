package app.content.id

/** The id this export string ("prefix::name", as stored in the user profile's id lists) names. */
fun String.asId(): Id = IdParser.parse(this)
