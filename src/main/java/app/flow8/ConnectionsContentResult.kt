/*
 * Bundles nullable favorites, artists, wallpapers and collection states into one value, with
 * artists and wallpapers held as ArrayList.
 */
package app.flow8

import app.artist3.Artist
import app.collection.CollectionState

data class ConnectionsContentResult(
    val favorites: List<Any>?,
    val artists: ArrayList<Artist>?,
    val wallpapers: ArrayList<Any>?,
    val collectionStates: List<CollectionState>?
)
