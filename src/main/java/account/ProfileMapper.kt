/*
 * Sits in front of another collector and, on each emit, picks one branch by the integer kind fixed
 * at construction, casts the incoming value to the type that branch expects and emits a derived
 * value downstream. No state is kept between calls beyond the two constructor values. Most
 * branches wrap, unwrap, count, filter or decode, and kinds 1, 2 and 12 can emit nothing at all. A
 * value of the wrong type for the chosen kind fails its cast before anything is emitted.
 */
package account

import telmeto.userprofile.UserProfileFlag
import telmeto.userprofile.UserProfileLocal
import artist.ArtistRecord
import app.collection.CollectionPurchasable
import app.collection.CollectionState
import app.content.id.WallpaperItem
import app.content.id.WallpaperCategory as ContentItem
import app.content.id.CategoryType as ContentTag
import app.content.id.WallpaperDownloadEvent as DownloadEvent
import device.DeviceInfoParser
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.coroutines.flow.FlowCollector
import result.Result
import result.WithTransform
import app.flow8.ArtistConnectionContentResult
import app.flow8.ArtistScreenContentResult
import app.flow8.HomeContentResult
import screen.ListHolder
import screen.ListResult
import screen.ListSizes
import app.flow8.SignUpContentResult
import app.flow8.UnlockedCollectionsContentResult
import app.flow8.WallpaperConnectionContentResult
import settings.SettingsPermission
import tracking.LoggedEvent
import tracking.TrackingEvent

// Maps each upstream value according to `kind` and passes the result on to `upstream`.
class ProfileMapper(
    val upstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends until upstream.emit returns, so each value is fully handled downstream before the
     * next arrives.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Two casts: the wrapper itself, then its info as a profile; only userId goes on.
                val user = (value as WithTransform<*>).info as UserProfileLocal
                upstream.emit(user.userId)
            }
            1 -> {
                // Empty strings are dropped: "" emits nothing, "a" emits "a".
                if ((value as String).length > 0) {
                    upstream.emit(value)
                }
            }
            2 -> {
                // Only true passes; false is swallowed rather than forwarded.
                if (value as Boolean) upstream.emit(value)
            }
            3 -> {
                upstream.emit(value as ListResult)
            }
            4 -> {
                val listResult = value as ListResult
                // A null list gives a null size, which stays distinct from 0 for an empty list.
                upstream.emit(
                    ListSizes(
                        wallpapers = listResult.wallpapers?.size,
                        collectionStates = listResult.collectionStates?.size,
                        artists = listResult.artists?.size,
                    )
                )
            }
            5 -> {
                val filterNotNull = value as HomeContentResult
                upstream.emit(filterNotNull)
            }
            6 -> {
                // A null record and a record with an empty wallpapers list both emit null, so
                // downstream sees either a non-empty list or null.
                val filterNotNull = value as ArtistRecord?
                upstream.emit(filterNotNull?.wallpapers?.takeIf { it.isNotEmpty() })
            }
            7 -> {
                // A null record is still wrapped, so a result is emitted even without an artist.
                val artistWithRecord = value as ArtistRecord?
                upstream.emit(ArtistScreenContentResult(artistWithRecord))
            }
            8 -> {
                // Null input and NonCollection categories both emit null; any other category is
                // wrapped as purchasable.
                upstream.emit(
                    (value as ContentItem?)
                        ?.takeIf { it.categoryType != ContentTag.NonCollection }
                        ?.let(::CollectionPurchasable)
                )
            }
            9 -> {
                // A null state emits Pair(null, null), not null.
                val collectionState = value as CollectionState?
                upstream.emit(Pair(collectionState?.artist, collectionState?.artistFollowState))
            }
            10 -> {
                // The second element is discarded.
                val pair = value as Pair<*, *>
                upstream.emit(pair.first)
            }
            11 -> {
                // Rebuilds the list one element at a time.
                upstream.emit(
                    (value as List<CollectionState>?)
                        ?.fold(emptyList<CollectionState>()) { states, state -> states + state }
                )
            }
            // Null input emits nothing here, unlike kind 9, which emits a pair of nulls.
            12 -> {
                (value as ArtistConnectionContentResult?)
                    ?.let {
                        WallpaperConnectionContentResult(
                            artist = it.artist,
                            artistFollowState = it.artistFollowState,
                        )
                    }
                    ?.let { upstream.emit(it) }
            }
            13 -> {
                upstream.emit(value as HomeContentResult)
            }
            14 -> {
                // Same filter as kind 8 applied to a list: three items with one NonCollection emit
                // a list of two.
                upstream.emit(
                    (value as List<ContentItem>).mapNotNull { item ->
                        if (item.categoryType != ContentTag.NonCollection) CollectionPurchasable(item) else null
                    }
                )
            }
            15 -> {
                upstream.emit(ListHolder(value as List<*>))
            }
            16 -> {
                upstream.emit(UnlockedCollectionsContentResult(value as List<CollectionState>))
            }
            17 -> {
                upstream.emit(SignUpContentResult(value as List<WallpaperItem>))
            }
            18 -> {
                // Emits true only for LoggedEvent instances, false for every other event.
                upstream.emit((value as TrackingEvent) is LoggedEvent)
            }
            19 -> {
                // Kinds 19, 20, 21, 23, 25 and 27 all share this conversion.
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            20 -> {
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            21 -> {
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            22 -> {
                // A missing profile or missing deviceInfo is parsed as an empty string instead of
                // emitting null.
                upstream.emit(DeviceInfoParser.parse((value as UserProfileLocal?)?.deviceInfo ?: ""))
            }
            23 -> {
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            24 -> {
                upstream.emit(
                    (value as UserProfileLocal?)
                        ?.wallpaperDownloadEvents
                        ?.map {
                            // Each stored string is decoded with the default Json settings; one
                            // malformed entry throws before anything is emitted.
                            JsonFormat.Default.decodeFromString(DownloadEvent.serializer(), it)
                        }
                )
            }
            25 -> {
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            26 -> {
                upstream.emit((value as UserProfileLocal?)?.locations)
            }
            27 -> {
                upstream.emit(SettingsPermission.fromResult(value as Result<*, *>))
            }
            28 -> {
                val userProfileLocal = value as UserProfileLocal?
                val timezones = userProfileLocal?.timezones
                // A null profile emits null.
                upstream.emit(timezones)
            }
            else -> {
                // Handles every kind outside 0..28, negatives included. The match is exact: key
                // "specialCasePlusEntitlement" with value "true" or "1", so "TRUE" does not count,
                // and a null profile or null flags emits false.
                upstream.emit(
                    (value as UserProfileLocal?)?.flags
                        ?.any {
                            it.key == "specialCasePlusEntitlement" &&
                                (it.value == "true" || it.value == "1")
                        } ?: false
                )
            }
        }
    }
}
