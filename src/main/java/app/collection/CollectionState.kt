/*
 * Bundles what a collection screen shows: wallpapers, artist and follow state, label, unlock
 * state, the ad-free locked flag and the billing SKU; the follow, connection and SKU fields may be
 * null.
 */
package app.collection

import app.artist3.ArtistSummary
import app.billing.purchase.CollectionBillingSku
import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax as Wallpaper
import app.flow11.FollowState

data class CollectionState(
    val id: CollectionId,
    val secondaryId: String,
    val wallpapers: List<Wallpaper>,
    val artist: ArtistSummary,
    val artistFollowState: FollowState?,
    val label: String,
    val connectionState: CollectionConnectionState?,
    val showAdFreeCollectionLockedInfo: Boolean,
    val purchasable: CollectionBillingSku?,
)
