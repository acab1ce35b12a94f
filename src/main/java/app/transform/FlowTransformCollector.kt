/*
 * Wraps a downstream FlowCollector and, for each emitted value, applies one transformation chosen
 * by the integer mode fixed at construction: mapping, filtering, parsing or summarising. Each
 * branch casts the untyped value to the type it expects, so a value of another type makes emit
 * throw ClassCastException. The filtering branches simply return without emitting, so downstream
 * sees fewer items than were collected. Modes 0 to 27 have their own branches; any other number,
 * negatives included, takes the permission-summary branch at the end.
 */
package app.transform

import app.collection.CollectionPurchasable
import app.content.id.ArtistId
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.feed.UpdateLastScrollStateEvent
import app.home.onboarding.HomeFilter
import app.home.onboarding.SuggestedTabs
import app.home.tabs.TabType
import app.model2.Descriptor
import app.paging.serial.FirestoreDocument
import app.permission.AllGranted
import app.permission.NotRequested
import app.permission.RationaleNeeded
import app.permission.SomeDenied
import app.permission.SomePermanentlyDenied
import app.remote.session.EndpointsRepository
import app.remote.session.RemoteEndpoints
import app.result2.Result
import app.result2.SuccessResult
import app.screen.AppNavigator
import app.serialization.BillingSkuSpec
import app.state.LoadState
import app.ui.support.ComposeSupport
import app.wallpaper.layoutOf
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import permission.PermissionState as DeniedResult
import permission.Permanently as PermanentlyDenied
import permission.PermissionResult
import permission.ShouldShowRationale

class FlowTransformCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            0 -> downstream.emit(ArtistId(value as String))
            1 -> downstream.emit(RemixId(value as String))
            2 -> downstream.emit(!(value as Boolean))
            // Modes 3 and 4 use opposite layout tests, so together they split one list into two
            // non-overlapping lists, each in its original order.
            3 -> downstream.emit((value as List<WallpaperRemixParallax>).filter { layoutOf(it).isSingle })
            4 -> downstream.emit((value as List<WallpaperRemixParallax>).filter { layoutOf(it).isNotSingle() })
            // Elements of any other type are dropped, and the list order is kept.
            5 -> downstream.emit((value as List<Any?>).filterIsInstance<WallpaperRemixParallax>())
            6 -> downstream.emit(run {
                val string = value as String
                // An empty string becomes null without any attempt to decode it.
                if (string.isEmpty()) {
                    null
                } else {
                    try {
                        val descriptor = Descriptor.defaultDescriptor.decodeFromString(Descriptor.Companion.serializer() as kotlinx.serialization.KSerializer<Descriptor>, string)
                        // A descriptor that decodes but is not enabled also becomes null; only
                        // IllegalArgumentException is caught, so other decode errors reach the
                        // caller of emit.
                        if (descriptor?.isEnabled() == true) descriptor else null
                    } catch (_: IllegalArgumentException) {
                        null
                    }
                }
            })
            // Every state other than LoadState.Ready is dropped.
            7 -> { if (value == LoadState.Ready) downstream.emit(value) }
            8 -> { if (value as Boolean) downstream.emit(value) }
            9 -> { if ((value as AppNavigator?) != null) downstream.emit(value) }
            10 -> { if ((value as AppNavigator?) != null) downstream.emit(value) }
            11 -> downstream.emit(value as Boolean)
            12 -> downstream.emit(value as LoadState)
            // Emits whether a callback is present, not the callback itself.
            13 -> downstream.emit((value as Function0<*>?) != null)
            14 -> { if ((value as List<*>).isNotEmpty()) downstream.emit(value) }
            15 -> downstream.emit((value as UpdateLastScrollStateEvent).lastScrollState)
            16 -> downstream.emit((value as RemoteEndpoints).content)
            17 -> downstream.emit((value as RemoteEndpoints).search)
            // Blank input such as "  " is dropped, not trimmed.
            18 -> { if (!(value as String).isBlank()) downstream.emit(value) }
            19 -> downstream.emit(run {
                // Parse errors from fromJson are not caught here and propagate out of emit.
                val endpoints = RemoteEndpoints.fromJson(value as String)
                EndpointsRepository.LOG.verbose(endpoints.toString())
                endpoints
            })
            20 -> { if (value as Result is SuccessResult) downstream.emit(value) }
            // If parsing returns null, downstream receives an empty list instead of null.
            21 -> downstream.emit(ComposeSupport.parseTypeList(value as String)?.ids?.filterIsInstance<RemixId>() ?: emptyList<RemixId>())
            22 -> downstream.emit((value as List<WallpaperRemixParallax>).filter { it.isFree }.map { it.id })
            23 -> downstream.emit((value as List<WallpaperRemixParallax>).map { it.id })
            // A null purchasable passes through as null.
            24 -> downstream.emit((value as CollectionPurchasable?)?.let { BillingSkuSpec(it.purchasableProductIds.googlePlayProductId) })
            25 -> downstream.emit(FirestoreDocument(value as DocumentSnapshot))
            // the filters are only walked; downstream always receives null
            26 -> { for (filter in (value as List<HomeFilter>)) { } ; downstream.emit(null) }
            27 -> downstream.emit(
                when (value as String) {
                    // Any key that matches neither constant falls back to TabType.Suggested.
                    SuggestedTabs.LIKED_KEY -> TabType.Liked
                    SuggestedTabs.PURCHASED_KEY -> TabType.Purchased
                    else -> TabType.Suggested
                }
            )
            else -> downstream.emit((value as List<PermissionResult>).let {
                // The checks run in order of precedence, and an empty list gives AllGranted
                // because all() is true on it. Example: [Granted, denied with rationale] gives
                // RationaleNeeded, but adding a permanently denied result gives
                // SomePermanentlyDenied. A list that is not all granted and holds no denied
                // results gives NotRequested.
                if (it.all { result -> result is permission.Granted }) {
                    AllGranted
                } else if (it.any { result -> result is DeniedResult && result is PermanentlyDenied }) {
                    SomePermanentlyDenied
                } else if (it.any { result -> result is DeniedResult && result is ShouldShowRationale }) {
                    RationaleNeeded
                } else if (it.any { result -> result is DeniedResult }) {
                    SomeDenied
                } else {
                    NotRequested
                }
            })
        }
    }
}
