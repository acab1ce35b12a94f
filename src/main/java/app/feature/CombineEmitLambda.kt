/*
 * Merges the latest values of several combined flows into one value and emits it, with the merging
 * rule picked by the integer case. The Function3 entry gets a collector and the array of current
 * values, builds a fresh instance for the same case, stores both on it and runs its invokeSuspend.
 * That method casts the array elements by position, computes the value and hands it to the
 * collector's emit. The label field is the only state kept between that first run and a resumption
 * after a suspended emit. The file-level suppression turns off visibility errors so the class can
 * extend SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature

import account.AccountInfo
import app.feed.render.quote
import app.render4.isConnected
import billing.*
import app.collection.CollectionState
import app.navigation.DynamicColor
import dynamiccolor.DynamicColorFlag
import app.remote.session.RemoteEndpoints
import entitlement.EntitlementState
import feed.HighlightsBlock
import feed.HighlightsHolder
import app.highlights.HighlightItem
import app.highlights.Highlights
import action.image.bucket.ImageBucketSpec
import imagehost.ImageHostSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import app.license2.LicenseState
import media.MediaImageModel
import app.content.id.WallpaperRemixParallax
import profile.ProfileStep
import progress.ProgressFilter
import app.rewardad.RewardAdInternalCurrent
import app.rewardad.RewardAdInternalSpec
import rewards.RewardState
import session.SessionState
import app.serialization.BillingSkuSpec
import theme.ThemeColors
import tracking.TrackingState
import app.wallpaper6.WallpaperState

/**
 * Each instance serves one case: caseIndex picks both the merge rule in invokeSuspend and the case
 * given to the copies made by invoke. The arity 3 passed to SuspendLambda matches the three
 * parameters of invoke.
 */
internal class CombineEmitLambda(
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Any?>?, Any?> {
    /**
     * Set by invoke on the fresh copy before invokeSuspend runs. Reading it on an instance that
     * invoke never filled throws UninitializedPropertyAccessException.
     */
    lateinit var collector: FlowCollector<Any?>
    /**
     * The current values of the combined flows, one per position. Each case reads fixed indices
     * and casts them, so the order of the source flows must match those indices.
     */
    lateinit var arguments: Array<Any?>

    // 0 before the value is emitted, 1 once the emit has been started
    private var label = 0

    /**
     * Never runs the merge on this instance itself. Every branch builds a new instance with the
     * same case, fills collector and arguments, and returns whatever its invokeSuspend returns:
     * the emit's result or a suspension marker.
     */
    override fun invoke(
        collectorArg: FlowCollector<Any?>,
        arrayArg: Array<Any?>,
        completionArg: Continuation<Any?>?,
    ): Any? {
        // Cases 0 to 28 keep their own index, and any other value becomes 29, which invokeSuspend
        // handles in its else branch; so 35 and 29 behave alike. A fresh instance per call gives
        // each emission its own label. If this instance were reused, label would stay 1 after the
        // first emission, and the next run would skip the merge and just return Unit.
        return when (caseIndex) {
            (
                0
            ) ->
                CombineEmitLambda(0, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                1
            ) ->
                CombineEmitLambda(1, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                2
            ) ->
                CombineEmitLambda(2, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                3
            ) ->
                CombineEmitLambda(3, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                4
            ) ->
                CombineEmitLambda(4, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                5
            ) ->
                CombineEmitLambda(5, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                6
            ) ->
                CombineEmitLambda(6, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                7
            ) ->
                CombineEmitLambda(7, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                8
            ) ->
                CombineEmitLambda(8, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                9
            ) ->
                CombineEmitLambda(9, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                10
            ) ->
                CombineEmitLambda(10, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                11
            ) ->
                CombineEmitLambda(11, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                12
            ) ->
                CombineEmitLambda(12, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                13
            ) ->
                CombineEmitLambda(13, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                14
            ) ->
                CombineEmitLambda(14, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                15
            ) ->
                CombineEmitLambda(15, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                16
            ) ->
                CombineEmitLambda(16, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                17
            ) ->
                CombineEmitLambda(17, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                18
            ) ->
                CombineEmitLambda(18, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                19
            ) ->
                CombineEmitLambda(19, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                20
            ) ->
                CombineEmitLambda(20, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                21
            ) ->
                CombineEmitLambda(21, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                22
            ) ->
                CombineEmitLambda(22, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                23
            ) ->
                CombineEmitLambda(23, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                24
            ) ->
                CombineEmitLambda(24, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                25
            ) ->
                CombineEmitLambda(25, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                26
            ) ->
                CombineEmitLambda(26, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                27
            ) ->
                CombineEmitLambda(27, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            (
                28
            ) ->
                CombineEmitLambda(28, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))

            else ->
                CombineEmitLambda(29, completionArg).also { lambda1 ->
                    lambda1.collector = collectorArg
                    lambda1.arguments = arrayArg
                }.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the merge once and starts the emit, or, on a resumption, only finishes. The return
     * value is either the emit's own result or the suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A nonzero label means the value was already computed and emitted, so a resumption must
        // not merge or emit again.
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are ever set, so any other value means a resume arrived on
                // an instance that invoke never started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumption after a suspended emit: a failure from the emit is rethrown here, and a
            // success ends the lambda with Unit.
            result.getOrThrow()
            return Unit
        }
        // First run. invoke always passes a success of Unit, so this throws only if the lambda is
        // started some other way with a failure.
        result.getOrThrow()
        // Each branch reads arguments by fixed position, and casting to a non-null type throws if
        // the element is null or of another type.
        val value = when (caseIndex) {
            // Keeps only the non-null states in their original order, so [s1, null, s2] gives [s1,
            // s2], and an all-null array gives an empty list.
            0 -> {
                (arguments as Array<WallpaperState?>).filterNotNull()
            }

            // Same filtering as case 0, applied to the collection states.
            1 -> {
                (arguments as Array<CollectionState?>).filterNotNull()
            }

            // Builds a current reward-ad value only when both the spec and the image are present.
            2 -> {
                val spec = arguments[0] as RewardAdInternalSpec?
                val image = arguments[1] as MediaImageModel?
                if (image == null || spec == null) {
                    // If either input is null, the emitted value is null.
                    null
                } else {
                    RewardAdInternalCurrent(spec, image)
                }
            }

            3 -> {
                // Both casts run before the && is evaluated, so a null or wrongly typed value in
                // either slot throws even when the other is false.
                val bIsSignedIn = arguments[0] as Boolean
                val session = arguments[1] as SessionState
                // True only when signed in and the session reports isConnected. If bIsSignedIn is
                // false, isConnected is never read.
                bIsSignedIn && session.isConnected
            }

            // The flag at index 0 gates the list at index 1, even though the list is read first.
            4 -> {
                val cPageItemList1 = arguments[1] as List<Any?>
                val bIsSignedIn2 = arguments[0] as Boolean
                // Signed out gives an empty list, not null, so collectors always get a list.
                if (bIsSignedIn2) cPageItemList1 else emptyList()
            }

            // Same gate as case 4: the list passes through only when the flag is true.
            5 -> {
                val cPageItemList1 = arguments[1] as List<Any?>
                val bIsSignedIn2 = arguments[0] as Boolean
                if (bIsSignedIn2) cPageItemList1 else emptyList()
            }

            // Same gate as case 4.
            6 -> {
                val cPageItemList1 = arguments[1] as List<Any?>
                val bIsSignedIn2 = arguments[0] as Boolean
                if (bIsSignedIn2) cPageItemList1 else emptyList()
            }

            // Same gate as case 4.
            7 -> {
                val cPageItemList1 = arguments[1] as List<Any?>
                val bIsSignedIn2 = arguments[0] as Boolean
                if (bIsSignedIn2) cPageItemList1 else emptyList()
            }

            // Same gate as case 4.
            8 -> {
                val cPageItemList1 = arguments[1] as List<Any?>
                val bIsSignedIn2 = arguments[0] as Boolean
                if (bIsSignedIn2) cPageItemList1 else emptyList()
            }

            9 -> {
                val bIsSignedIn3 = arguments[0] as Boolean
                val bEnabled = arguments[1] as Boolean
                // Both flags must be true, and both are cast first, so either slot being null
                // throws.
                bIsSignedIn3 && bEnabled
            }

            10 -> {
                val session = arguments[1] as SessionState
                val rewardState = arguments[0] as RewardState
                // The pair keeps array order: the reward state first, then the session.
                Pair(rewardState, session)
            }

            // Finds the first collection SKU whose product id equals the spec's product id. A null
            // list gives null, and no match also gives null.
            11 -> {
                val cList2 = arguments[1] as List<CollectionBillingSku>?
                val cBillingSkuSpec = arguments[0] as BillingSkuSpec?
                val firstOrNull = cList2?.firstOrNull {
                        cCollectionBillingSku ->
                    cCollectionBillingSku.billingSku.productId == cBillingSkuSpec?.productId
                }
                // Only the first match is emitted; later SKUs with the same product id are
                // ignored.
                firstOrNull
            }

            // Drops missing specs while keeping slot order. Two non-null specs give a two-element
            // list, one gives a single-element list, and none gives an empty list.
            12 -> {
                val arrayOf =
                    arrayOf(arguments[0] as BillingSkuSpec?, arguments[1] as BillingSkuSpec?)
                arrayOf.filterNotNull()
            }

            // Both slots are cast to non-null types, so a null in either one throws instead of
            // emitting.
            13 -> {
                val cBillingSkuSpec = arguments[0] as BillingSkuSpec
                val monthly = arguments[1] as SubscriptionUnlimitedMonthly
                Pair(cBillingSkuSpec, monthly)
            }

            // Collects whichever of the two subscriptions are present, monthly first.
            14 -> {
                val cSubscriptionUnlimitedMonthly2 =
                    arguments[0] as SubscriptionUnlimitedMonthly?
                val cSubscriptionUnlimitedAnnual1 =
                    arguments[1] as SubscriptionUnlimitedAnnual?
                val listOfNotNull =
                    listOfNotNull(cSubscriptionUnlimitedMonthly2, cSubscriptionUnlimitedAnnual1)
                // An empty list becomes null. With both inputs null the emitted value is null, and
                // with only the annual present it is a one-element list.
                listOfNotNull.ifEmpty { null }
            }

            // Joins the two optional lists, skipping null ones, and sorts the joined items.
            15 -> {
                val cPageItemList = arguments[0] as List<Any?>?
                val cPageItemList1 = arguments[1] as List<Any?>?
                val flatten =
                    listOfNotNull(cPageItemList, cPageItemList1).flatten()
                // sortedWith is stable, so items the ProgressFilter comparator treats as equal
                // keep their joined order, and duplicates are kept.
                val cListNonNullableProperties =
                    flatten.sortedWith(
                        ProgressFilter(
                            20,
                        ),
                    )
                // Nothing to show is emitted as null rather than an empty list. For example, two
                // null lists, or an empty list and a null one, give null.
                cListNonNullableProperties.ifEmpty { null }
            }

            // The flag at index 0 decides whether the subscription at index 1 is passed on. False
            // gives null.
            16 -> {
                val cSubscriptionUnlimitedMonthly1 =
                    arguments[1] as SubscriptionStandardMonthly
                val bHasStandardPermission = arguments[0] as Boolean
                // The subscription is cast to a non-null type before the flag is checked, so a
                // null value throws even when the flag is false.
                if (bHasStandardPermission) cSubscriptionUnlimitedMonthly1 else null
            }

            // Same gate as case 16, applied to the annual subscription.
            17 -> {
                val cSubscriptionUnlimitedMonthly1 =
                    arguments[1] as SubscriptionUnlimitedAnnual
                val bHasUnlimitedPermission = arguments[0] as Boolean
                if (bHasUnlimitedPermission) cSubscriptionUnlimitedMonthly1 else null
            }

            // Same gate as case 16, applied to the monthly subscription.
            18 -> {
                val cSubscriptionUnlimitedMonthly1 =
                    arguments[1] as SubscriptionUnlimitedMonthly
                val bHasUnlimitedPermission1 = arguments[0] as Boolean
                if (bHasUnlimitedPermission1) cSubscriptionUnlimitedMonthly1 else null
            }

            // The first three lists are optional, but the fourth is cast to a non-null type and
            // throws if it is null.
            19 -> {
                val cPageItemList = arguments[0] as List<Any?>?
                val cPageItemList1 = arguments[1] as List<Any?>?
                val cPageItemList2 = arguments[2] as List<Any?>?
                val cPageItemList3 = arguments[3] as List<Any?>
                // Any missing list among the first three makes the whole result null, so partial
                // highlights are never emitted.
                if (cPageItemList == null || cPageItemList2 == null || cPageItemList1 == null) {
                    null
                } else {
                    // The lists are joined in slot order 0, 1, 2, 3. For example, [a, b], [c], [d]
                    // and [e] give [a, b, c, d, e].
                    val cListPlus = cPageItemList + cPageItemList1
                    val cListPlus1 = cListPlus + cPageItemList2
                    val cListPlus2 = cListPlus1 + cPageItemList3
                    // The highlighted index is where the first item of the first list sits in the
                    // joined list; if that list is empty, its first item is null or the item is
                    // not found, the value is -1.
                    val indexOf =
                        (cPageItemList.firstOrNull() as HighlightItem?)
                            ?.let { cHighlightItem ->
                                cListPlus2.indexOf(
                                    cHighlightItem,
                                )
                            }
                            ?: -1
                    // The cast to HighlightItem? above throws if the first item of the first list
                    // is another non-null type.
                    Highlights(cListPlus2, indexOf)
                }
            }

            // Wraps the parallax content with the entitlement state, or emits null when there is
            // no content.
            20 -> {
                val cWallpaperRemixParallax = arguments[0] as WallpaperRemixParallax?
                val entitlement = arguments[1] as EntitlementState
                // The entitlement is cast to a non-null type before the null check, so a null
                // entitlement throws even when the content is missing.
                cWallpaperRemixParallax?.let { cWallpaperRemixParallax ->
                    WallpaperState(
                        cWallpaperRemixParallax,
                        entitlement,
                    )
                }
            }

            // Passes the action at index 1 through only when the flag at index 0 is true.
            // Otherwise collectors get null.
            21 -> {
                val action = arguments[1] as Function0<*>
                val bCanRegisterHighlightHit = arguments[0] as Boolean
                if (bCanRegisterHighlightHit) action else null
            }

            // Both flags are cast before the && is evaluated, so either slot being null throws.
            22 -> {
                val bEnabled = arguments[1] as Boolean
                val bCanRegisterHighlightHit1 = arguments[0] as Boolean
                bCanRegisterHighlightHit1 && bEnabled
            }

            // Same two-flag AND as case 22.
            23 -> {
                val bEnabled = arguments[1] as Boolean
                val bRegistered = arguments[0] as Boolean
                bRegistered && bEnabled
            }

            // Same two-flag AND as case 22.
            24 -> {
                val bEnabled = arguments[1] as Boolean
                val bFirst = arguments[0] as Boolean
                bFirst && bEnabled
            }

            // Chooses between a flag-based color and the theme color.
            25 -> {
                val fSecondaryAlpha = arguments[2] as Float?
                val iColor1 = arguments[3] as Int
                val themeColors = arguments[1] as ThemeColors
                val highlightItem = arguments[0] as HighlightItem?
                if (fSecondaryAlpha != null && fSecondaryAlpha < 0.6f && highlightItem != null) {
                    // The flag color is used only when the alpha is known and below 0.6 and a
                    // highlight item exists. For example, alpha 0.5 with an item uses isFlagged().
                    DynamicColorFlag(highlightItem.isFlagged())
                } else {
                    // An alpha of exactly 0.6, a null alpha or a null item all fall back to the
                    // theme scheme color.
                    DynamicColor(themeColors.scheme.color)
                }
            }

            // Looks up the highlighted item by index in the first HighlightsBlock of the holder.
            26 -> {
                val cIndexOfHighlighted1 = arguments[1] as Int
                val cHighlightsHolder = arguments[0] as HighlightsHolder?
                if (cIndexOfHighlighted1 == -1 || cHighlightsHolder == null) {
                    // An index of -1 means nothing is highlighted, so the result is null, as it is
                    // for a missing holder.
                    null
                } else {
                    // Every step is null-safe. No HighlightsBlock, or an index past the end (for
                    // example index 7 with 5 items), gives null.
                    cHighlightsHolder.blocks
                        ?.filterIsInstance<HighlightsBlock>()
                        ?.firstOrNull()
                        ?.highlights
                        ?.items
                        ?.elementAtOrNull(
                            cIndexOfHighlighted1,
                        )
                }
            }

            // Builds a media key from the remote endpoints and two spec keys after checking that
            // both keys are allowed.
            27 -> {
                val cRemoteEndpoints = arguments[0] as RemoteEndpoints
                val cImageHostSpec = arguments[1] as ImageHostSpec
                val cImageBucketSpec = arguments[2] as ImageBucketSpec
                val media = cRemoteEndpoints.media
                val platformKey = cImageHostSpec.platformKey
                val imageBucketSpecKey = cImageBucketSpec.key
                // Checked first, so when both keys are invalid, the IllegalArgumentException names
                // the platform key.
                require(platformKey in media.platformKeys) {
                    "Platform key (" + quote(platformKey) + ") should be in " + media.platformKeys
                }
                // An unknown bucket key throws IllegalArgumentException, and the message lists the
                // allowed bucket keys.
                require(imageBucketSpecKey in media.imageBucketSpecKeys) {
                    "Image bucket spec key (" + quote(imageBucketSpecKey) + ") should be in " + media.imageBucketSpecKeys
                }
                "${media.prefix}-$platformKey-$imageBucketSpecKey"
            }

            // Picks the profile step from the disclaimer flag and the optional account.
            28 -> {
                val bHasSeenDisclaimer1 = arguments[0] as Boolean
                val cAccountInfo = arguments[2] as AccountInfo?
                if (cAccountInfo == null && !bHasSeenDisclaimer1) {
                    // SignUp is chosen only when there is no account and the disclaimer has not
                    // been seen.
                    ProfileStep.SignUp
                } else {
                    // An account, or a seen disclaimer, gives DataConsent. For example, a null
                    // account with the disclaimer seen still gives DataConsent.
                    ProfileStep.DataConsent
                }
            }

            else -> {
                // Reached by case 29 and by every case index that invoke mapped to 29.
                val cSubscriptionState1 = arguments[0] as TrackingState?
                val cList = arguments[1] as List<Any?>?
                val cList1 = arguments[2] as List<Any?>
                val cList2 = arguments[3] as List<Any?>
                // The first two inputs may be null, while slots 2 and 3 are cast to non-null lists
                // and throw if null.
                LicenseState(cSubscriptionState1, cList, cList1, cList2)
            }
        }
        // This must be set before the emit starts. A suspended emit can resume this lambda from
        // another thread, and with label still 0 that resume would merge and emit the value again.
        label = 1
        // The emit runs with this lambda as its completion, so a suspended emit resumes it with label 1
        val emitValue: suspend () -> Unit = { collector.emit(value) }
        // Returns the emit's result when it completes at once, or the suspension marker when it
        // suspends. invoke passes either one back to its caller.
        return emitValue.startCoroutineUninterceptedOrReturn(this)
    }
}
