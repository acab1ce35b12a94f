/*
 * Adapts one upstream flow to a downstream collector by passing every collected value through a
 * single branch that the constructor's index picks. The index never changes, so one instance
 * applies the same cast and mapping to every value. Each branch casts the incoming value to the
 * type it expects, so a value of another type fails at the cast and ends collection. Branches
 * either emit exactly one mapped value or filter, so the downstream can receive fewer values than
 * were collected.
 */
package app.collapsingtoolbar

import telmeto.userprofile.UserProfileRemote
import app.accounterror.AccountDeletedError
import app.accounterror.DataNetworkError
import action.image.bucket.BucketSpecPair
import artist.ArtistRecord
import app.bucket.SomeRequest
import app.check.SomeHolder
import app.wallpaper.WallpaperDestination
import app.flow8.ArtistScreenContentResult
import app.flow8.ConsentResult
import app.flow8.UnlockWallpaperContentResult
import app.grouping.groupSizedImages
import app.holder.DoubleHolder
import app.item.SomeItem
import app.lifecycle.ProductState
import app.list.ListItem
import app.ordering.ArtistItemComparator
import app.palette.ThemeHolder
import app.remotecontent.RemoteContent
import app.result2.ErrorResult
import app.result2.SuccessResult
import app.sorting.ItemComparator
import app.status.SomeStatus
import app.usersync.toLocal
import app.validation.isValid
import app.wallpaper.parseLastWallpaperData
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import app.navigation.DynamicColor

/**
 * Forwards each collected value to [downstream], transformed by the
 * mapping that [index] selects.
 *
 * @param[downstream] The [FlowCollector] that receives the mapped values.
 * @param[index] Selects which mapping is applied to collected values.
 */
class DispatchingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    /**
     * Called once per upstream value; the when is re-evaluated each time, but the index is fixed,
     * so the chosen branch never varies within one instance.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                value as CollapsingToolbarPersistableState
                downstream.emit(value.height)
            }

            1 -> {
                value as DocumentSnapshot

                // Only an existing snapshot is decoded; reading data from a missing document is
                // avoided and reported separately below.
                if (value.exists) {

                    // The decoded remote profile is converted to its local form, which can be
                    // null; that null is what the first case below checks.
                    val user = value.data(UserProfileRemote.serializer()).toLocal()

                    downstream.emit(
                        /**
                         * A profile that can't be mapped is reported as [DataNetworkError],
                         * a profile flagged as deleted as [AccountDeletedError].
                         */
                        when {
                            // The null case must come first so that the accountDeleted check below
                            // reads a non-null user.
                            user == null -> ErrorResult(
                                DataNetworkError()
                            )
                            user.accountDeleted -> ErrorResult(
                                AccountDeletedError()
                            )
                            else -> SuccessResult(
                                user,
                            )
                        }
                    )
                } else {

                    /**
                     * A missing profile document is treated as a deleted account.
                     */
                    downstream.emit(
                        ErrorResult(
                            AccountDeletedError()
                        )
                    )
                }

            }

            2 -> {
                downstream.emit(value as ProductState)
            }

            // Branches 5 and 12 apply this same DoubleHolder-to-DynamicColor mapping.
            3 -> {
                val newSurfaceInt = (value as DoubleHolder).value
                downstream.emit(DynamicColor(newSurfaceInt))
            }

            4 -> {
                value as ArtistScreenContentResult
                // A null record emits a result holding null, and a null wallpaper list stays null;
                // otherwise the wallpapers are reordered by ArtistItemComparator built from the
                // record and 4.
                val artistState: ArtistRecord? = value.artistState
                downstream.emit(
                    ArtistScreenContentResult(
                        artistState?.copy(
                            wallpapers = artistState.wallpapers?.sortedWith(ArtistItemComparator(artistState, 4))
                        )
                    )
                )
            }

            5 -> {
                val newSurfaceInt = (value as DoubleHolder).value
                downstream.emit(DynamicColor(newSurfaceInt))
            }

            6 -> {
                value as String
                // isBlank is true for empty or whitespace-only text, so "" and "  " are dropped
                // while " a " is emitted untrimmed.
                if (!value.isBlank()) {
                    downstream.emit(value)
                }
            }

            7 -> {
                // Every status other than Ready maps to false.
                val isReady = (value as SomeStatus) == SomeStatus.Ready
                downstream.emit(isReady)
            }

            8 -> {
                value as RemoteContent
                downstream.emit(value.images.groupSizedImages().also {
                    it.size
                })
            }

            9 -> {
                /**
                 * Emitting the value only if it is not blank.
                 */
                value as String
                // Same filter as branch 6: blank strings produce no emission at all.
                if (!value.isBlank()) {
                    downstream.emit(value)
                }
            }

            10 -> {
                value as String
                downstream.emit(SomeRequest.parseArtistBuckets(value))
            }

            11 -> {
                // DataStore's internal State has no public form; its public `data` flow already yields
                // the stored value and rethrows a read failure, so the value is handed on as it is.
                downstream.emit(value)
            }

            12 -> {
                val color = DynamicColor((value as DoubleHolder).value)
                downstream.emit(color)
            }

            13 -> {
                // Null emits false, and the short-circuiting && means isValid is only called on a
                // non-null holder.
                value as SomeHolder?
                downstream.emit(value != null && value.isValid())
            }

            14 -> {
                // A null result emits null rather than being filtered.
                value as UnlockWallpaperContentResult?
                downstream.emit(value?.entitlementState)
            }

            15 -> {
                value as ThemeHolder
                downstream.emit(
                    DoubleHolder(value.palette.packedColor)
                )
            }

            16 -> {
                // Null passes through as null; a non-null string that Duration.parse rejects
                // throws IllegalArgumentException, which ends collection.
                value as String?
                downstream.emit(value?.let { Duration.parse(it) })
            }

            17 -> {
                value as BucketSpecPair?
                downstream.emit(value?.bucket)
            }

            // Any missing link (pair, current bucket or its value) falls back to 1F; a value of 2
            // emits 2.0F.
            18 -> {
                value as BucketSpecPair?
                downstream.emit(value?.currentBucket?.value?.toFloat() ?: 1F)
            }

            19 -> {
                // Same fallback as branch 18, read from the device bucket instead.
                value as BucketSpecPair?
                downstream.emit(value?.deviceBucket?.value?.toFloat() ?: 1F)
            }

            20 -> {
                // Emits only whether an item is present, never the item itself.
                value as ListItem?
                downstream.emit(value != null)
            }

            21 -> {
                value as SomeItem?
                downstream.emit(value != null)
            }

            22 -> {
                value as ConsentResult
                downstream.emit(value.consents)
            }

            23 -> {
                value as List<*>
                // sortedWith returns a new stably sorted list ordered by ItemComparator(13).
                downstream.emit(value.sortedWith(ItemComparator(13)))
            }

            24 -> {
                // Branches 24 and 25 share the parser and differ only in the destination passed.
                downstream.emit(
                    parseLastWallpaperData(
                        value as String,
                        WallpaperDestination.LockScreen,
                    ),
                )
            }

            25 -> {
                downstream.emit(
                    parseLastWallpaperData(
                        value as String,
                        WallpaperDestination.HomeScreen,
                    ),
                )
            }

            26 -> {
                value as ErrorResult

                // Only these two error kinds are forwarded; any other ErrorResult is silently
                // dropped.
                if (value.exception is AccountDeletedError || value.exception is DataNetworkError) {
                    downstream.emit(value)
                }
            }

            27 -> {
                // Unlike branch 26, this uses a type test rather than a cast, so non-matching
                // values are skipped without failing.
                if (value is SuccessResult) {
                    downstream.emit(value)
                }
            }

            28 -> {
                if (value is ErrorResult) {
                    downstream.emit(value)
                }
            }

            else -> {
                // Reached for any index outside 0 to 28, negatives included; a null item emits
                // null.
                value as SomeItem?
                downstream.emit(value?.content)
            }
        }
    }
}
