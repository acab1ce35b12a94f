/*
 * A single FlowCollector whose emit dispatches on kind to eleven numbered cases plus a fallback
 * for every other value. Each case casts both the emitted value and context to the types that case
 * expects, so kind and context must be paired correctly when constructing it, or the casts throw.
 * Depending on the case, it updates UI state, forwards the value to a callback, runs license
 * refresh bookkeeping, or launches work in a scope owned by the context. The secondary constructor
 * always builds the kind 5 variant around a CollectionLauncher.
 */
package app.artwork

import app.flow8.ActionListHandler
import actions.Action
import actionspecs.ActionSpec
import adactions.AdActionSpec
import ads.AdController
import android.graphics.Bitmap
import app.screen.StateBinder as RedundantCompaniesViewModel
import app.navigation.ConfigUpdate
import app.reward.ErrorMode
import app.reward.RewardAdErrorViewModel
import events.Done
import events.EventRelay
import app.explore.ExploreViewModel
import app.format.ItemFormatter
import app.flow8.DeferredAction
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.deeplink.CollectionLauncher
import app.flow.session.NetworkState
import app.flow.session.NetworkStateMonitor
import app.flow.session.NetworkStatePoller
import pipeline.PipelineItem
import pipeline.PipelineSubmit
import progress.ProgressSection
import feed.FeedUpdate as Highlights
import sections.ViewSpec
import app.license.LicenseStateSource
import app.license.LicenseInfo
import app.flow13.delayedCleanupTask
import app.flow13.SyncOwner
import app.paywall.NativeTabs
import kotlinx.coroutines.CoroutineScope

/** Collector shared by several flows; [kind] selects how a value is handled by [context]. */
class StateCollector(val context: Any?, val kind: Int) : FlowCollector<Any?> {

    // The name argument is not used.
    constructor(name: String, launcher: CollectionLauncher) : this(launcher, 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null bitmap clears the artwork instead of being skipped.
                val bitmap = value as Bitmap?
                (context as ArtworkLoader).artwork.update(if (bitmap != null) bitmap.asImageBitmap() else null)
            }
            1 -> {
                val pair = value as Pair<*, *>
                val mode = pair.first as ErrorMode
                val state = pair.second as NetworkState
                // Other pairs are ignored, so a retry happens only when a network error is pending
                // and the connection is back.
                if (mode == ErrorMode.NetworkError && state.isConnected) {
                    (context as RewardAdErrorViewModel).retryHandler.retry()
                }
            }
            2 -> {
                val info = value as LicenseInfo
                val owner = context as SyncOwner
                // A pending cleanup flag consumes exactly one emission: it is cleared, and that
                // license value is dropped.
                if (owner.cleanupScheduled) {
                    owner.cleanupScheduled = false
                } else {
                    val code = info.licenseState
                    // Code -1 goes straight to the retry path. Code 4645 takes the timing branch,
                    // 536178 also reaches the retry path, and any other code is ignored.
                    if (code != -1) {
                        if (code == 4645) {
                            val now = owner.getClock().currentTime()
                            val lastCheck = owner.getState().lastCheckMillis()
                            // Cleanup is launched only while the current time is still within
                            // INTERVAL of the last check. Either way the method returns, so 4645
                            // never triggers a refresh.
                            if (now < SyncOwner.INTERVAL + lastCheck) {
                                // The scope is built on owner.job, so cancelling that job also
                                // cancels the cleanup.
                                CoroutineScope(owner.job).launch { delayedCleanupTask(owner) }
                            }
                            return
                        }
                        if (code != 536178) {
                            return
                        }
                    }
                    // Retry up to three times, then report the failure code.
                    val source = owner.getState().getLicenses().get() as LicenseStateSource
                    // delayStrategy is only incremented here. Values 0, 1 and 2 each allow one
                    // refresh; from 3 onward every such emission writes the failure license
                    // instead.
                    if (owner.delayStrategy < 3) {
                        source.refresh()
                        owner.delayStrategy++
                    } else {
                        source.updateLicense(LicenseInfo(32423))
                    }
                }
            }
            3 -> {
                val action = value as ConfigUpdate?
                if (action != null) {
                    val viewModel = context as RedundantCompaniesViewModel
                    // A non-null update is wrapped with the view model and published through
                    // label. Null updates leave label untouched.
                    viewModel.label.value = DeferredAction(7, viewModel, action)
                }
            }
            4 -> {
                val feed = value as Highlights?
                if (feed != null) {
                    val viewModel = context as ExploreViewModel
                    // Only ViewSpec items count. If items is null or holds no ViewSpec, nothing is
                    // launched, and only the first section's highlights are used.
                    val sections = feed.items?.filterIsInstance<ViewSpec>()?.takeIf { it.isNotEmpty() }
                    if (sections != null) {
                        val highlights = sections.first().highlights
                        val loader = viewModel.highlightsLoader
                        // The handler runs inside the loader's scope, so its lifetime follows that
                        // scope.
                        loader.scope.launch { ActionListHandler(loader, highlights)(this) }
                    }
                }
            }
            // A null update is still passed to launchCollection.
            5 -> {
                val configUpdate = value as ConfigUpdate?
                configUpdate?.toString()
                (context as CollectionLauncher).launchCollection(configUpdate)
            }
            6 -> {
                // The number must be a valid index into the pages list. Pages that are not a
                // ProgressSection are ignored.
                val index = (value as Number).toInt()
                val nativeTabs = context as NativeTabs
                val tabSection = nativeTabs.planSelectionTabs.pages[index]
                val progressSection = tabSection as? ProgressSection
                if (progressSection != null) {
                    nativeTabs.paywallViewEventSink.invoke(progressSection)
                }
            }
            7 -> {
                val adAction = value as AdActionSpec
                (context as AdController).onAdAction.invoke(adAction)
            }
            8 -> {
                val actionSpec = value as ActionSpec?
                val handler = context as ActionListHandler
                // Repeated emissions of the same spec cause no refresh; only a change updates
                // current and calls refresh.
                if (handler.current != actionSpec) {
                    handler.current = actionSpec
                    handler.refresh()
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PipelineItem>
                items.size
                items.joinToString("\n", transform = ItemFormatter(12))
                val ids = items.map { it.id }
                // An empty list submits nothing. Otherwise the ids go to submit in the model's
                // scope, in list order.
                if (ids.isNotEmpty()) {
                    val model = context as PipelineSubmit
                    model.scope.launch { model.submit(ids) }
                }
            }
            // Only Done values are relayed, and each one emits null on signals.
            10 -> if (value is Done) {
                (context as EventRelay).signals.emit(null)
            }
            else -> {
                val enabled = value as Boolean
                val monitor = context as NetworkStateMonitor
                if (enabled) {
                    // Cancelling before relaunching keeps at most one poller per monitor. A false
                    // value only stops polling.
                    monitor.pollJob?.cancel(null)
                    monitor.pollJob = monitor.scopes.scope.launch { NetworkStatePoller(monitor).poll(this) }
                } else {
                    monitor.pollJob?.cancel(null)
                }
            }
        }
    }
}
