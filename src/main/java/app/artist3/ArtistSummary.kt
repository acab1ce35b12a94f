package app.artist3

import app.content.id.ArtistId

/**
 * The artist of a collection as `app.collection.CollectionState` carries it; its readers take only
 * the id (the Java collectors read it as a field).
 */
data class ArtistSummary(@JvmField val id: ArtistId)
