/*
 * Turns each value from an upstream flow into a downstream effect, with the handling picked by the
 * integer case stored at construction. Most cases map the value and emit the result to a
 * downstream collector. Others write into Compose state, a navigator, an account client or a sync
 * registry and emit nothing. Each case casts payload and downstream to its own types, so a caller
 * must pair the case number with matching objects or the first emit throws ClassCastException. The
 * only state kept between emissions is what the payload holds, such as the BooleanRef flags in
 * cases 1 and 14.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow12

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import account.AccountManager
import app.reward.RewardAdErrorViewModel
import purchases.BillingSuccess
import app.billing.SubscriptionLoaded
import app.billing.SubscriptionLoading
import app.billing.SubscriptionRepository
import app.catalog.CatalogEntry
import app.config.ConfigUpdateParser
import app.content.NetworkContent
import app.content.NetworkContentError
import app.content.NetworkContentLoaded
import app.content.NetworkContentLoader
import app.download.DownloadCompleted
import app.download.DownloadFailed
import app.download.DownloadState
import app.billing.sku.EntitlementSkus
import app.events.ProgressEvent
import app.files.FileContentSource
import app.header.HeaderContent
import app.home.HeaderModelFactory
import app.images.CoverImageLoader
import app.logging.AppLog
import app.login.LoginCallback
import app.login.SubscriptionController
import app.main.MainNavigator
import app.main.MainTab
import app.model.AssetEntry
import app.model.AssetId
import app.content.id.CollectionId
import app.model.Session
import app.model.SessionId
import app.model.SessionSelection
import app.screen.AppNavigator
import app.plans.CollectionPlan
import app.products.ProductId
import app.products.ProductRef
import app.prompt.PromptState
import app.billing.purchase.CollectionBillingSku
import app.billing.purchase.PurchaseRecord
import app.storage.ImageFileStore
import app.subscription.EntitlementPurchase
import app.subscription.EntitlementSummary
import app.subscription.PurchaseInfo
import app.sync.SyncStatus
import app.sync.SyncStatusRegistry
import app.targets.SyncTarget
import com.revenuecat.purchases.CustomerInfo
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.serialization.SerializationException

/**
 * Flow collector whose handling of each value is selected by [caseId].
 */
class SwitchingFlowCollector : FlowCollector<Any?> {

    /**
     * Branch selector for emit: values 0 to 16 have their own branches, and any other value falls
     * through to the header-model branch.
     */
    val caseId: Int
    /**
     * Per-case context object such as a predicate, a flag, a view model, a loader or an id; its
     * type depends entirely on caseId.
     */
    val payload: Any?
    val downstream: Any?

    constructor(caseId: Int, payload: Any?, downstream: Any?) {
        this.caseId = caseId
        this.payload = payload
        this.downstream = downstream
    }

    /**
     * Holds the same three fields with the arguments in a different order; cases 2, 11, 14 and 16
     * need a downstream that is not a FlowCollector, so they must be built with the first
     * constructor.
     */
    constructor(downstream: FlowCollector<*>, payload: Any?, caseId: Int) {
        this.caseId = caseId
        this.downstream = downstream
        this.payload = payload
    }

    // Sends START once, the first time a positive count arrives.
    suspend fun emitIndexed(index: Int) {
        // Counts of zero or less are ignored, and the shared BooleanRef makes START go out at most
        // once per flag. For example, counts 0, 1, 2, 0, 1 produce a single START at the first 1,
        // and nothing here ever sends STOP.
        if (index > 0) {
            val flag = payload as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Every branch runs once per upstream value; nothing is buffered between calls except what the
     * payload object holds.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Forwards values while the predicate holds, then aborts the flow.
                val predicate = payload as suspend (Any?) -> Boolean
                // The predicate may suspend, so upstream emission waits until it returns.
                val ok = predicate.invoke(value)
                if (ok) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner so the collecting operator
                    // can tell its own early stop apart from other aborts; later upstream values
                    // are never seen.
                    throw AbortFlowException(this)
                }
            }
            // Upstream values must be numbers; each one is truncated to Int before the
            // positive-count check.
            1 -> emitIndexed((value as Number).toInt())
            // Only true values act, and only while the prompt has not been dismissed; false values
            // and dismissed prompts do nothing and nothing is emitted.
            2 -> if ((value as Boolean) && !(payload as PromptState).dismissed) {
                (downstream as AppNavigator).onShow()
            }
            // A null path and a path whose file does not exist both emit null, so downstream
            // always receives exactly one value per path.
            3 -> {
                val path = value as String?
                val bitmap: Bitmap? = if (path == null) {
                    null
                } else {
                    val fileStore = (payload as CoverImageLoader).fileStore
                    val filePath = ImageFileStore.pathFor(fileStore, path)
                    // The existence check skips decoding for missing files; decodeFile can still
                    // return null for a file it cannot decode.
                    if (!File(filePath).exists()) {
                        null
                    } else {
                        BitmapFactory.decodeFile(ImageFileStore.pathFor(fileStore, path))
                    }
                }
                (downstream as FlowCollector<Any?>).emit(bitmap)
            }
            4 -> {
                // The incoming value is ignored, and the error mode is recomputed from the view
                // model each time upstream emits.
                val mode = RewardAdErrorViewModel.computeErrorMode(payload as RewardAdErrorViewModel)
                (downstream as FlowCollector<Any?>).emit(mode)
            }
            5 -> {
                // Elements that are not CollectionId are dropped, and each one kept becomes
                // PurchaseRecord(id, true). A list holding one CollectionId and one other object
                // yields a single record, while an empty result emits null rather than an empty
                // list.
                val list = value as List<*>?
                val result: ArrayList<PurchaseRecord>? = if (list == null) {
                    null
                } else {
                    val stringItems = list.filterIsInstance<CollectionId>()
                    val mapped = ArrayList<PurchaseRecord>(stringItems.size)
                    stringItems.forEach { id ->
                        mapped.add(PurchaseRecord(id, true))
                    }
                    if (mapped.isEmpty()) null else mapped
                }
                (downstream as FlowCollector<Any?>).emit(result)
            }
            6 -> {
                val plans = value as List<CollectionPlan>?
                var accessible: List<CollectionBillingSku>? = null
                // A null or empty plan list skips the query and emits null.
                if (plans != null && plans.isNotEmpty()) {
                    // Only secondary ids are queried, but returned products are matched against
                    // either id below.
                    val ids = plans.map { it.skus.secondaryId }
                    val queryResult = (payload as EntitlementSkus).billingClient.queryPurchases(ids)
                    // Any query result other than BillingSuccess leaves accessible as null.
                    if (queryResult is BillingSuccess) {
                        val products = queryResult.value
                        val list = ArrayList<CollectionBillingSku>()
                        for (p in products) {
                            // Each returned product is paired with the first plan whose primary or
                            // secondary id equals its productId, and unmatched products are
                            // dropped. With plans A(p1, s1) and B(p2, s2), products s1 and p2 give
                            // two entries in product order.
                            val matching = plans.firstOrNull {
                                it.skus.primaryId == p.productId || it.skus.secondaryId == p.productId
                            }
                            if (matching != null) {
                                list.add(CollectionBillingSku(matching.collectionId, p))
                            }
                        }
                        accessible = if (list.isEmpty()) null else list
                    }
                }
                (downstream as FlowCollector<Any?>).emit(accessible)
            }
            7 -> {
                val assets = value as List<*>
                // Emits the first asset whose id equals the payload id, or null when none matches.
                val found = assets.firstOrNull { (it as AssetEntry).id == payload as AssetId }
                (downstream as FlowCollector<Any?>).emit(found)
            }
            8 -> {
                val sessions = value as List<*>
                // Emits the first session whose id equals the payload id, or null when none
                // matches.
                val found = sessions.firstOrNull { (it as Session).id == payload as SessionId }
                (downstream as FlowCollector<Any?>).emit(found)
            }
            9 -> {
                val sessions = value as List<*>
                // Keeps the incoming order and emits an empty list when no session is selected.
                val filtered = sessions.filter { (it as Session).id in (payload as SessionSelection).ids }
                (downstream as FlowCollector<Any?>).emit(filtered)
            }
            10 -> {
                val catalogs = value as List<CatalogEntry>
                val slug = payload as String
                // Entries with null slugs never match.
                val entry = catalogs.firstOrNull { it.slugs?.contains(slug) == true }
                if (entry != null) {
                    entry.toString()
                    val update = ConfigUpdateParser.parse(entry.config)
                    // When the config parses to null nothing is emitted, so downstream can receive
                    // fewer values than upstream sends.
                    if (update != null) {
                        (downstream as FlowCollector<Any?>).emit(update)
                    }
                } else {
                    // When no catalog entry carries the slug, the slug is logged and nothing is
                    // emitted.
                    AppLog.warn(slug)
                }
            }
            11 -> {
                val event = value as ProgressEvent
                val tracked = payload as MutableState<Boolean>
                // The tracked flag is set before the progress value is written, and nothing is
                // emitted downstream.
                tracked.value = true
                (downstream as MutableFloatState).floatValue = event.progress
            }
            12 -> {
                val request = value as DownloadState
                val resultOrNull = (payload as NetworkContentLoader).let { service ->
                    AppLog.debug(request.toString())
                    // Completed downloads are read and parsed, failed downloads become an error
                    // carrying the reason, and any other download state emits null.
                    when (request) {
                        is DownloadCompleted -> {
                            try {
                                val content = (service.source as FileContentSource).read(request.file)
                                if (content == null) {
                                    NetworkContentError("Failed to parse network content")
                                } else {
                                    // The file bytes are decoded as UTF-8 before JSON parsing;
                                    // only SerializationException is caught, so other read or
                                    // parse errors propagate out of emit.
                                    val text = String(content.bytes, Charsets.UTF_8)
                                    NetworkContentLoaded(NetworkContent.fromJson(text))
                                }
                            } catch (e: SerializationException) {
                                val message = e.message
                                NetworkContentError(
                                    "Error parsing network content: " +
                                        (if (message != null) AppLog.warn(message) else null)
                                )
                            }
                        }
                        is DownloadFailed -> {
                            NetworkContentError("Download error: " + request.reason)
                        }
                        else -> null
                    }
                }
                (downstream as FlowCollector<Any?>).emit(resultOrNull)
            }
            13 -> {
                val info = value as CustomerInfo?
                info?.originalAppUserId
                val model = (payload as SubscriptionRepository).let { vm ->
                    vm.purchasesProvider.purchases().appUserID
                    Objects.toString(info)
                    // Null customer info emits null without touching the subscription status.
                    if (info == null) {
                        null
                    } else {
                        val activeUserId = (vm.accountSource as AccountManager).currentUser.idFlow.value as String?
                        if (activeUserId != null && activeUserId != vm.purchasesProvider.purchases().appUserID) {
                            null
                        } else {
                            // The status becomes loaded only for accepted info, before the
                            // entitlements are grouped.
                            vm.statusHolder.state.value = SubscriptionLoaded
                            val entitlementInfos = info.entitlements
                            val allEntitlements = entitlementInfos.all
                            val grouped = LinkedHashMap<String, MutableList<EntitlementPurchase>>()
                            val values = allEntitlements.values.toList()
                            // Inactive entitlements go to "inactive" whatever their verification,
                            // and active ones split by verification result. Insertion order within
                            // each bucket follows the entitlement map's values.
                            values.forEach { entitlement ->
                                val state = if (!entitlement.isActive) {
                                    "inactive"
                                } else {
                                    val status = entitlement.verification
                                    val verified = status.isVerified
                                    if (verified) "verified" else "unverified"
                                }
                                val list = grouped.getOrPut(state) { ArrayList() }
                                val purchaseId = PurchaseInfo(
                                    entitlement.productIdentifier,
                                    entitlement.originalPurchaseDate.time,
                                    entitlement.productPlanIdentifier
                                )
                                val billingId = ProductId.of(
                                    entitlement.productIdentifier,
                                    entitlement.identifier,
                                    entitlement.productPlanIdentifier
                                )
                                list.add(
                                    EntitlementPurchase(
                                        purchaseId,
                                        listOf(ProductRef(billingId)),
                                        "EntitlementInfo: " + entitlement.identifier
                                    )
                                )
                            }
                            // Empty buckets become null, and if all three are null the summary
                            // itself is null. One verified active plus one inactive entitlement
                            // gives EntitlementSummary([v], null, [i]).
                            val verifiedList = (grouped["verified"] ?: null)?.takeIf { it.isNotEmpty() }
                            val unverifiedList = (grouped["unverified"] ?: null)?.takeIf { it.isNotEmpty() }
                            val inactiveList = (grouped["inactive"] ?: null)?.takeIf { it.isNotEmpty() }
                            if (verifiedList == null && unverifiedList == null && inactiveList == null) {
                                null
                            } else {
                                EntitlementSummary(verifiedList, unverifiedList, inactiveList)
                            }
                        }
                    }
                }
                (downstream as FlowCollector<Any?>).emit(model)
            }
            14 -> {
                val deviceId = value as String?
                val skipFlag = payload as Ref.BooleanRef
                // While the flag is set, one value is swallowed and the flag is cleared, so only
                // later values trigger a login or logout.
                if (skipFlag.element) {
                    skipFlag.element = false
                } else {
                    val controller = downstream as SubscriptionController
                    // A non-null id logs in, while null logs out only if the client is not
                    // anonymous; null while anonymous changes nothing and leaves the status as it
                    // was.
                    if (deviceId != null) {
                        controller.statusHolder.state.value = SubscriptionLoading
                        controller.accountClient.logIn(deviceId, LoginCallback(controller, 1))
                    } else if (!controller.accountClient.isAnonymous()) {
                        controller.statusHolder.state.value = SubscriptionLoading
                        controller.accountClient.logOut(LoginCallback(controller, 0))
                    }
                }
            }
            15 -> {
                val hasAccess = value as Boolean
                val nav = payload as MainNavigator
                // Without access the home tab is selected unless stayOnCurrentTab is set. With
                // access the account tab stays selected if current, else explore is chosen;
                // hasAccess true on the home tab selects explore and emits false.
                if (!hasAccess && !nav.stayOnCurrentTab) {
                    nav.selectTab(MainTab.Home, false)
                } else if (hasAccess) {
                    val current = nav.selectedTab.value
                    if (current == MainTab.Account) {
                        nav.selectTab(MainTab.Account, true)
                    } else {
                        nav.selectTab(MainTab.Explore, true)
                    }
                }
                (downstream as FlowCollector<Any?>).emit(!hasAccess)
            }
            16 -> {
                val status = value as SyncStatus
                Objects.toString(status)
                // Downstream here is the sync target key, not a collector; the status is written
                // into that target's state holder and nothing is emitted.
                val target = downstream as SyncTarget
                (payload as SyncStatusRegistry).stateFor(target).value = status
            }
            else -> {
                // A null title emits null; otherwise the model gets a fixed IconSize(48) and the
                // formatter's output for the title.
                val title = value as HeaderContent?
                val model = if (title == null) {
                    null
                } else {
                    val host = payload as HeaderModelFactory
                    val iconSize = IconSize(48)
                    val markdown = host.textFormatter.format(title)
                    HeaderModel(iconSize, markdown)
                }
                (downstream as FlowCollector<Any?>).emit(model)
            }
        }
    }
}
