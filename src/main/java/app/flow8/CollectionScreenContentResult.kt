/*
 * Groups the nullable parts of a collection screen: the main collection state, its artist, extra
 * collection states, the license state type and the artist follow state.
 */
package app.flow8

import app.artist3.Artist
import app.collection.CollectionState
import app.flow11.FollowState
import tracking.LicenseStateType

data class CollectionScreenContentResult(
    val collectionState: CollectionState?,
    val artist: Artist?,
    val additionalCollectionStates: ArrayList<CollectionState>?,
    val licenseStateType: LicenseStateType?,
    val artistFollowState: FollowState?
)
