/*
 * Packs several flow pipelines into one Flow class: three untyped slots, source, other and
 * transform, are filled by one of the constructors, and the integer kind decides in collect how
 * they are cast and wired. Kinds 0, 2, 4 and 5 join an array of flows with combineInternal, kind 8
 * combines two flows, kind 7 folds an upstream into an accumulator, and the rest pass a single
 * upstream through ConfigValueCollector or ConfigFlowEmitter with two extra values. The file-level
 * suppression is what allows calling the library-internal combineInternal. Nothing is checked at
 * construction, so a slot holding the wrong type fails only when collected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallpaper3

import artist.ArtistFactory
import artistid.ArtistId
import catalog.WallpaperQualityStatus
import app.flow14.ConfigFlowEmitter
import config.ConfigRepositoryHolder
import app.remoteconfig.AccountBackendEnabledParam
import app.remoteconfig.AccountSignInAppleEnabledParam
import app.remoteconfig.ContentAliasEnabledParam
import app.remoteconfig.ContentShowSinglesParam
import app.remoteconfig.FeedAdsEnabledParam
import app.remoteconfig.HighlightArtistParam
import app.remoteconfig.HighlightCollectionOfTheWeekParam
import app.remoteconfig.HighlightJustAddedParam
import app.remoteconfig.HighlightMostPopularParam
import app.remoteconfig.HighlightWallpaperOfTheWeekParam
import app.remoteconfig.ImageHostNameParam
import app.remoteconfig.RewardAdsEnableConsecutivePlaysParam
import app.remoteconfig.RewardAdsEnabledParam
import app.remoteconfig.RewardAdsInternalProbabilityParam
import app.remoteconfig.RewardAdsMaxCountToUnlockSingleParam
import app.remoteconfig.RewardAdsUnlockWallpaperOnFailureParam
import app.remoteconfig.TranslationsEnabledParam
import app.remoteconfig.UpgradeEnableAnnualSubscriptionParam
import app.remoteconfig.UpgradeEnableAnyInAppPurchasesParam
import app.remoteconfig.UpgradeEnableAnySubscriptionsParam
import app.remoteconfig.UseInternalAdsForGdprParam
import app.content.id.CollectionId
import app.content.id.RemixId
import app.flow.ConfigValueCollector
import flowtransform.ZipTransform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.combineInternal
import resolution.WallpaperRequest
import app.showcase2.ArrayFactory

/**
 * Cold flow: every collect call re-reads the stored slots and rebuilds its pipeline, so one
 * instance can be collected many times and per-collection state, such as the kind 7 accumulator,
 * is never shared between collectors.
 */
class MappedFlow(
    private val source: Any?,
    private val other: Any?,
    private val transform: Any?,
    private val kind: Int,
) : Flow<Any?> {

    /**
     * Two-flow form fixed to kind 8, where transform is the combining function.
     */
    constructor(
        source: Flow<Any?>,
        other: Flow<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
    ) : this(source, other, transform, 8)

    /**
     * This constructor swaps the order: the id goes in the other slot and the status in the
     * transform slot. Kind 3 reads them in those slots; kind 1 reads a request in the transform
     * slot, so it is built with the main constructor.
     */
    constructor(
        source: Any?,
        status: WallpaperQualityStatus,
        wallpaperId: RemixId,
        kind: Int,
    ) : this(source, wallpaperId, status, kind)

    /**
     * Fold form fixed to kind 7: source is the starting value, not a flow, and other is the
     * upstream folded in with transform.
     */
    constructor(
        source: Any?,
        other: Flow<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
    ) : this(source, other, transform, 7)

    /**
     * Array form fixed to kind 0: flows, wallpaper id and view model land in source, other and
     * transform, the layout kind 0 casts back.
     */
    constructor(
        flows: Array<Flow<Any?>>,
        wallpaperId: RemixId,
        viewModel: WallpaperViewModel,
    ) : this(flows, wallpaperId, viewModel, 0)

    /**
     * Every branch casts the slots back to what its constructor stored and suspends until its
     * pipeline ends, so this returns only when the upstream completes or collection is cancelled.
     * Kinds not listed, including negatives, reach the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // combineInternal waits until each flow has emitted once, then on every new value
            // fills an array made by the ArrayFactory with each flow's latest value and hands it
            // to ZipTransform with the wallpaper id and view model.
            0 -> run {
                val list = source as Array<Flow<Any?>>
                val viewModel = transform as WallpaperViewModel
                val wallpaperId = other as RemixId
                collector.combineInternal(list, ArrayFactory(list, 9), ZipTransform(null, wallpaperId, viewModel))
            }
            // Collecting a SharedFlow never completes normally, so this branch runs until the
            // collecting coroutine is cancelled.
            1 -> run {
                val wallpaperId = other as RemixId
                val request = transform as WallpaperRequest
                (source as SharedFlow<Any?>).collect(ConfigValueCollector(collector, wallpaperId, request, 3))
            }
            // Same array join as kind 0, but the extras are the quality status from other and the
            // StateFlow from transform.
            2 -> run {
                val flows = source as Array<Flow<Any?>>
                val stateFlow = transform as StateFlow<*>
                val wallpaperQualityStatus = other as WallpaperQualityStatus
                collector.combineInternal(flows, ArrayFactory(flows, 21), ZipTransform(null, wallpaperQualityStatus, stateFlow, 8))
            }
            // Each source value goes through ConfigValueCollector with the status and remix id
            // before reaching collector.
            3 -> run {
                val wallpaperQualityStatus = transform as WallpaperQualityStatus
                val remixId = other as RemixId
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, wallpaperQualityStatus, remixId, 4))
            }
            // ZipTransform takes the status first and the remix id second; passing them to the
            // constructor in the other order makes the casts above fail.
            4 -> run {
                val list = source as Array<Flow<Any?>>
                val table = ArrayFactory(list, 22)
                val status = transform as WallpaperQualityStatus
                val image = other as RemixId
                collector.combineInternal(list, table, ZipTransform(null, status, image, 9))
            }
            // Unlike kind 4, the collection id sits in transform and the status in other, yet
            // ZipTransform still takes the status first.
            5 -> run {
                val list = source as Array<Flow<Any?>>
                val table = ArrayFactory(list, 23)
                val collectionId = transform as CollectionId
                val status = other as WallpaperQualityStatus
                collector.combineInternal(list, table, ZipTransform(null, status, collectionId, 10))
            }
            6 -> run {
                val artistFactory = other as ArtistFactory
                val artistId = transform as ArtistId
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, artistFactory, artistId, 7))
            }
            7 -> run {
                // running accumulator: emits the initial value, then folds every upstream value
                val accumulator = Ref.ObjectRef<Any?>().apply { element = source }
                collector.emit(source)
                val upstream = other as Flow<Any?>
                val operation = transform as suspend (Any?, Any?) -> Any?
                upstream.collect(ConfigValueCollector(accumulator, operation, collector))
            }
            // Example: source emits 1 and other emits "a", giving transform(1, "a"); if source
            // then emits 2, the next value is transform(2, "a"), reusing the latest value of the
            // silent flow.
            8 -> run {
                val transform2 = transform as suspend (Any?, Any?) -> Any?
                combine(source as Flow<Any?>, other as Flow<Any?>, transform2).collect(collector)
            }
            // Kinds 9 to 28 and the final branch share this layout: the config holder in other, a
            // parameter object in transform, an upstream in source. Only the parameter type and
            // the trailing integer given to the collector differ.
            9 -> run {
                val config = other as ConfigRepositoryHolder
                val useInternalAdsForGdprParam = transform as UseInternalAdsForGdprParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, useInternalAdsForGdprParam, 13))
            }
            10 -> run {
                val config = other as ConfigRepositoryHolder
                val contentAliasEnabledParam = transform as ContentAliasEnabledParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, contentAliasEnabledParam, 15))
            }
            11 -> run {
                val config = other as ConfigRepositoryHolder
                val contentShowSinglesParam = transform as ContentShowSinglesParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, contentShowSinglesParam, 16))
            }
            12 -> run {
                val config = other as ConfigRepositoryHolder
                val feedAdsEnabledParam = transform as FeedAdsEnabledParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, feedAdsEnabledParam, 17))
            }
            13 -> run {
                val config = other as ConfigRepositoryHolder
                val highlightArtistParam = transform as HighlightArtistParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, highlightArtistParam, 18))
            }
            14 -> run {
                val config = other as ConfigRepositoryHolder
                val highlightCollectionOfTheWeekParam = transform as HighlightCollectionOfTheWeekParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, highlightCollectionOfTheWeekParam, 19))
            }
            // The trailing integer does not follow kind order: kind 15 passes 14 while kinds 10 to
            // 14 pass 15 to 19, so it cannot be derived from the kind.
            15 -> run {
                val config = other as ConfigRepositoryHolder
                val accountBackendEnabledParam = transform as AccountBackendEnabledParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, accountBackendEnabledParam, 14))
            }
            16 -> run {
                val config = other as ConfigRepositoryHolder
                val highlightJustAddedParam = transform as HighlightJustAddedParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, highlightJustAddedParam, 20))
            }
            17 -> run {
                val config = other as ConfigRepositoryHolder
                val highlightMostPopularParam = transform as HighlightMostPopularParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, highlightMostPopularParam, 21))
            }
            18 -> run {
                val config = other as ConfigRepositoryHolder
                val highlightWallpaperOfTheWeekParam = transform as HighlightWallpaperOfTheWeekParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, highlightWallpaperOfTheWeekParam, 22))
            }
            19 -> run {
                val config = other as ConfigRepositoryHolder
                val imageHostNameParam = transform as ImageHostNameParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, imageHostNameParam, 23))
            }
            20 -> run {
                val config = other as ConfigRepositoryHolder
                val rewardAdsEnableConsecutivePlaysParam = transform as RewardAdsEnableConsecutivePlaysParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, rewardAdsEnableConsecutivePlaysParam, 24))
            }
            21 -> run {
                val config = other as ConfigRepositoryHolder
                val rewardAdsEnabledParam = transform as RewardAdsEnabledParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, rewardAdsEnabledParam, 26))
            }
            22 -> run {
                val config = other as ConfigRepositoryHolder
                val rewardAdsInternalProbabilityParam = transform as RewardAdsInternalProbabilityParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, rewardAdsInternalProbabilityParam, 27))
            }
            23 -> run {
                val config = other as ConfigRepositoryHolder
                val rewardAdsMaxCountToUnlockSingleParam = transform as RewardAdsMaxCountToUnlockSingleParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, rewardAdsMaxCountToUnlockSingleParam, 28))
            }
            24 -> run {
                val config = other as ConfigRepositoryHolder
                val rewardAdsUnlockWallpaperOnFailureParam = transform as RewardAdsUnlockWallpaperOnFailureParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, rewardAdsUnlockWallpaperOnFailureParam, 29))
            }
            // ConfigFlowEmitter is used here and for kinds 27, 28 and the final branch, tagged 0
            // to 3, while kind 26 between them uses ConfigValueCollector.
            25 -> run {
                val config = other as ConfigRepositoryHolder
                val translationsEnabledParam = transform as TranslationsEnabledParam
                (source as Flow<Any?>).collect(ConfigFlowEmitter(collector, config, translationsEnabledParam, 0))
            }
            26 -> run {
                val config = other as ConfigRepositoryHolder
                val accountSignInAppleEnabledParam = transform as AccountSignInAppleEnabledParam
                (source as Flow<Any?>).collect(ConfigValueCollector(collector, config, accountSignInAppleEnabledParam, 25))
            }
            27 -> run {
                val config = other as ConfigRepositoryHolder
                val upgradeEnableAnnualSubscriptionParam = transform as UpgradeEnableAnnualSubscriptionParam
                (source as Flow<Any?>).collect(ConfigFlowEmitter(collector, config, upgradeEnableAnnualSubscriptionParam, 1))
            }
            28 -> run {
                val config = other as ConfigRepositoryHolder
                val upgradeEnableAnySubscriptionsParam = transform as UpgradeEnableAnySubscriptionsParam
                (source as Flow<Any?>).collect(ConfigFlowEmitter(collector, config, upgradeEnableAnySubscriptionsParam, 2))
            }
            else -> run {
                // Reached for kind 29 and any other unmatched value; the casts fail unless the
                // slots hold these types.
                val config = other as ConfigRepositoryHolder
                val upgradeEnableAnyInAppPurchasesParam = transform as UpgradeEnableAnyInAppPurchasesParam
                (source as Flow<Any?>).collect(ConfigFlowEmitter(collector, config, upgradeEnableAnyInAppPurchasesParam, 3))
            }
        }
    }
}
