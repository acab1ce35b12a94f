/*
 * Maps each upstream value with one fixed operator, chosen by caseIndex at construction, before
 * forwarding it to downstream. Every call to emit takes the same branch. Most branches cast the
 * value to the type they expect and reduce it to ids, a flag or a derived number. A few branches
 * drop the value instead of emitting it, and case 16 flattens a nested flow. A value of an
 * unexpected type fails its cast, so emit throws.
 */
package app.flow9

import telmeto.userprofile.UserProfileLocal
import app.billing.purchase.CollectionBillingSkuSpec
import app.billing.purchase.PurchaseRecord
import kotlinx.coroutines.flow.asFlow
import app.collection.CollectionPurchasable
import app.config.asRemoteConfigKey
import app.content.id.WallpaperItem
import app.content.id.WallpaperRemixParallax
import app.content.id.asId
import app.export.fromExportString
import app.feature.FolderContent
import app.flow8.UnlockWallpaperContentResult
import app.image.UrlImage
import app.image.ImageFactory
import app.ipapi.ContentError
import app.ipapi.ContentResult
import app.ipapi.ContentSuccess
import app.serialization.BillingSkuSpec
import app.products.extractProductIds
import app.profile.UserProfile
import app.locale.Language
import app.sorting.ItemComparator
import app.storage.StorageSnapshot
import licensing.LicenseStateType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow collector that transforms every value with the operator selected by [caseIndex]
 * and passes the result on to [downstream].
 */
internal class SwitchingCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Forwards every value of upstream in order and suspends until upstream completes, so the emit
     * call that reaches this does not return before the inner flow ends.
     */
    suspend fun collectUpstream(upstream: Flow<Any?>) {
        downstream.emitAll(upstream)
    }

    /**
     * Any index outside 0 to 28 falls to the else branch, which expects FolderContent.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> downstream.emit((value as StorageSnapshot).extractProductIds())
            1 -> downstream.emit((value as StorageSnapshot).extractProductIds())
            // A null profile emits null rather than an empty list.
            2 -> downstream.emit(
                (value as UserProfileLocal?)?.favoriteIds?.map {
                    it.asId()
                },
            )

            3 -> downstream.emit((value as StorageSnapshot).extractProductIds())
            4 -> downstream.emit(
                (value as UserProfileLocal?)?.followingIds?.map {
                    it.asId()
                },
            )

            5 -> downstream.emit((value as StorageSnapshot).extractProductIds())
            6 -> downstream.emit(
                (value as UserProfileLocal?)?.purchaseRecords?.map {
                    it.asId()
                },
            )

            // Clamps into the unit range. For example, 1.5 becomes 1.0, -0.2 becomes 0.0 and 0.25
            // passes unchanged.
            7 -> {
                val progress =
                    (value as Number).toDouble().toFloat().coerceIn(0f, 1f)
                downstream.emit(progress)
            }

            // Mirrors the value around 1 without clamping. For example, 0.3 becomes 0.7 and 1.5
            // becomes -0.5.
            8 -> {
                val offset = 1f -
                        (value as Number).toFloat()
                downstream.emit(offset)
            }

            9 -> {
                // sortedWith returns a new list and leaves the incoming list unchanged.
                val sorted = (value as List<Any?>).sortedWith(ItemComparator(17))
                downstream.emit(sorted)
            }

            10 -> {
                val name =
                    (value as String).asRemoteConfigKey()
                downstream.emit(name)
            }

            // Emits null when the request failed or no country code came back. Otherwise it emits
            // whatever the language lookup returns.
            11 -> downstream.emit(
                when (val result = value as ContentResult) {
                    is ContentSuccess -> result.ipApiContent.countryCode?.let { c ->
                        Language.findLanguageByIso(c)
                    }

                    is ContentError -> null
                },
            )
            // Elements of any other type are dropped, so a list with no matches emits an empty
            // list.
            12 -> downstream.emit((value as List<Any?>).filterIsInstance<WallpaperItem>().ifEmpty { emptyList() })
            13 -> downstream.emit((value as List<Any?>).filterIsInstance<WallpaperRemixParallax>().ifEmpty { emptyList() })
            // Blank strings are dropped instead of being passed on
            14 -> if (!(value as String).isBlank()) downstream.emit(value)
            15 -> downstream.emit(
                (value as String).fromExportString(),
            )

            // Emits the values of the nested flow itself, not the flow object.
            16 -> collectUpstream(value as Flow<Any?>)
            // Null values are dropped instead of being passed on.
            17 -> if (value != null) downstream.emit(value)
            // Emits null when the profile or its image URL is null.
            18 -> downstream.emit(
                (value as UserProfile?)?.imageUrl
                    ?.let { UrlImage(it, null, null) },
            )

            // For a profile with id 42, this emits "profile_image_42". A null profile emits null.
            19 -> downstream.emit(
                (value as UserProfile?)?.let { "profile_image_" + it.id },
            )

            20 -> downstream.emit((value as UnlockWallpaperContentResult?)?.wallpaper)
            // A null list emits an empty list, so downstream never receives null here.
            21 -> downstream.emit(
                (value as List<WallpaperRemixParallax>?)?.map {
                    it.id
                } ?: emptyList<Any>(),
            )

            // Only records whose isPurchased is exactly true are kept, so a null flag counts as
            // not purchased.
            22 -> downstream.emit(
                (value as List<PurchaseRecord>?)
                    ?.filter { it.isPurchased == true }
                    ?.map { it.id } ?: emptyList<Any>(),
            )

            23 -> downstream.emit(
                (value as Set<*>).toList(),
            )

            // Unlike case 22, this emits a Flow of ids rather than a list, and a null list emits
            // nothing at all.
            24 -> (value as List<PurchaseRecord>?)
                ?.filter { it.isPurchased == true }
                ?.map { it.id }
                ?.let { ids ->
                    downstream.emit(ids.asFlow())
                }

            25 -> downstream.emit(listOf(value as BillingSkuSpec))
            26 -> downstream.emit(
                (value as List<CollectionPurchasable>).map {
                    // Each purchasable becomes a spec keyed by its own id, built from its Google
                    // Play product id.
                    CollectionBillingSkuSpec(it.id, BillingSkuSpec(it.purchasableProductIds.googlePlayProductId))
                },
            )

            // Only an explicit false emits true. Both null and true emit false.
            27 -> downstream.emit(
                (value as Boolean?) == false,
            )

            // Emits true only for Active. Every other license state emits false.
            28 -> downstream.emit((value as LicenseStateType) == LicenseStateType.Active)
            else -> downstream.emit(
                (value as FolderContent).items.map { it.id },
            )
        }
    }

}
