/*
 * Packs three untyped slots and an integer selector into one Runnable, so that many unrelated
 * deferred calls can share a single class. The constructor only stores the values. run() casts
 * them back to the types that the chosen branch expects and then does that branch's work, which is
 * mostly a direct hand-off to a static helper or a listener. A slot has no fixed meaning: it is a
 * listener in one branch and a client in another. Whoever creates an instance must pair each kind
 * with values of exactly the types its branch casts to, or a cast in run() throws.
 */
package app.tasks.bridge

import app.billing.BillingConnection
import app.collect.FrozenList
import app.collect.FrozenListBuilder
import app.analytics.AnalyticsCollector
import app.common.WorkLauncher
import app.compat.EventForwarder
import app.compat.SurfaceSyncCompat
import app.config.ParameterListener
import app.emoji.EmojiLoaderStarter
import app.emoji.FontMetadataLoader
import app.emoji.LoaderCallback
import app.emoji.MetadataLoader
import app.functions.ValueConsumer
import app.functions.ValueSupplier
import app.futures.FutureHolder
import app.futures.ResultCallback
import app.graphics.TransactionCompat
import app.imagehost.Clock2
import app.lambdas.IndexedAction
import app.logging.Logger
import app.media.TimelinePeriod
import app.playback.PlayerHolder
import app.player.PeriodQueue
import app.player.PlayerCore
import app.specs.WorkSpecs
import app.tracking.PeriodQueueTracker
import app.util.Checks
import app.video.sync.SurfaceSyncHelper
import app.work.EmojiConfigFactory
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkRunner
import app.work.WorkToken
import android.app.Application
import android.content.Intent
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Target
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several deferred actions, selected by [kind]. */
class BridgeRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    /**
     * Convenience form for the guarded supplier call. It always selects kind 3 and stores the flag
     * first, the callback second and the supplier third, which is the layout that branch reads
     * back.
     */
    constructor(flag: AtomicBoolean, callback: ResultCallback, block: ValueSupplier) :
        this(flag, callback, block as kotlin.jvm.internal.o_2, 3)

    override fun run() {
        // Any kind outside 0..20, negative values included, falls to the else branch. An
        // unexpected selector is therefore not rejected but handled as a format-change report.
        when (this.kind) {
            0 -> {
                // Reads the window index and the period id from the task state and passes them,
                // with the third slot as the result, to the runner's onFormatChanged.
                val state = this.first as TaskState
                val windowIndex = state.windowIndex
                (this.second as TaskRunner).onFormatChanged(windowIndex, state.periodId, this.third as TaskResult)
            }
            1 -> {
                // Starts loading font metadata on the given executor. The outcome object receives
                // either what the loader reports or the failure caught below.
                val service = this.first as EmojiLoaderStarter
                val outcome = this.second as Clock2
                val executor = this.third as ThreadPoolExecutor
                try {
                    val compat = EmojiConfigFactory.create(service.context)
                    // A null config is turned into an exception so that it takes the same failure
                    // path as any other error: the outcome is told, and the executor is shut down.
                    if (compat == null) throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val r = compat.loader as FontMetadataLoader
                    // The executor is assigned under the loader's own lock, so code that reads it
                    // while holding that lock sees the new value before load begins.
                    synchronized(r.lock) { r.executor = executor }
                    ((compat.loader as MetadataLoader).load(LoaderCallback(outcome, executor)))
                } catch (e: Throwable) {
                    // On any failure the executor is shut down, since no load is started on it.
                    // The success path instead hands the executor to the LoaderCallback.
                    outcome.onFailed(e)
                    executor.shutdown()
                }
            }
            2 -> {
                val callback = this.second as ResultCallback
                val block = this.third as ValueSupplier
                val flag = this.first as AtomicBoolean
                // The flag works as a cancel marker. When it is already true, the supplier is
                // never invoked and the callback gets neither a result nor an error. The flag is
                // only read here, never set, so two runs of the same instance can both invoke the
                // supplier.
                if (!flag.get()) {
                    try {
                        // Any Throwable from the supplier, errors included, goes to onError
                        // instead of escaping run(), so the executing thread never sees it.
                        callback.onResult(block.invoke())
                    } catch (e: Throwable) {
                        callback.onError(e)
                    }
                }
            }
            // Behaves like kind 2. The supplier is stored under another declared type and cast
            // back to ValueSupplier just before the call.
            3 -> {
                val callback = this.second as ResultCallback
                val block = this.third as kotlin.jvm.internal.o_2
                val flag = this.first as AtomicBoolean
                if (!flag.get()) {
                    try {
                        callback.onResult((block as ValueSupplier).invoke())
                    } catch (e: Throwable) {
                        callback.onError(e)
                    }
                }
            }
            // Handles a finished work item. It records whether the work asked to be rescheduled,
            // drops the runner from the processor and notifies every execution listener.
            4 -> {
                val dispatcher = this.first as WorkProcessor
                val future = this.second as FutureHolder
                val work = this.third as WorkRunner
                // Defaults to true, so an interrupted wait or a failed future is reported to
                // listeners as reschedule = true.
                var reschedule = true
                try {
                    // get() blocks the running thread if the future has not completed yet.
                    reschedule = future.future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                // Holding the processor lock makes the runner removal and the listener loop atomic
                // with respect to any other code that locks the same object.
                synchronized(dispatcher.lock) {
                    val id = WorkSpecs.idOf(work.spec)
                    val workSpecId = id.workSpecId
                    // The runner is removed only when the map still holds this very runner (an
                    // identity check). A newer runner already registered under the same id is left
                    // in place.
                    if (dispatcher.runnerFor(workSpecId) === work) dispatcher.removeRunner(workSpecId)
                    Logger.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $workSpecId executed; reschedule = $reschedule")
                    val listeners = dispatcher.executionListeners as ArrayList<*>
                    val j = listeners.iterator()
                    // Listeners are called while the lock is held, so a listener that blocks
                    // delays every other holder of that lock.
                    while (j.hasNext()) (j.next() as ExecutionListener).onExecuted(id, reschedule)
                }
            }
            5 -> {
                // Hands the token and the start options to the launcher's processor, which begins
                // that work.
                val worker = this.first as WorkLauncher
                val workSpecId = this.second as WorkToken
                val params = this.third as WorkStartOptions
                (worker.processor as WorkProcessor).startWork(workSpecId, params)
            }
            6 -> {
                // Delegates to the fetcher's static helper, passing the application and the
                // consumer that is meant to receive the result.
                val fetcher = this.first as GoogleDeviceIdentifiersFetcher
                val application = this.second as Application
                val result = this.third as ValueConsumer
                GoogleDeviceIdentifiersFetcher.a(fetcher, application, result)
            }
            7 -> {
                val container = this.first as ViewGroup
                val manager = this.third as androidx.fragment.app.e_2
                val view = this.second as View
                // endViewTransition finishes the container's pending transition for this view, so
                // the container stops holding on to the view. This happens before the manager's
                // follow-up call.
                container.endViewTransition(view)
                manager.c.a.c(manager)
            }
            8 -> {
                val manager = this.third as androidx.fragment.app.o_2
                val from = this.first as androidx.fragment.app.F0_2
                val to = this.second as androidx.fragment.app.F0_2
                val fromFragment = from.c
                val toFragment = to.c
                val transitionImpl = androidx.fragment.app.t0_2.a
                if (manager.o) {
                    toFragment.getEnterTransitionCallback()
                } else {
                    fromFragment.getEnterTransitionCallback()
                }
            }
            9 -> {
                // Passes either a result or a Firestore exception to the listener through its
                // static helper. The third slot may be null.
                val listener = this.first as AsyncEventListener<*>
                val result = this.second
                val error = this.third as FirebaseFirestoreException?
                AsyncEventListener.a(listener, result, error)
            }
            10 -> {
                // Kinds 10 to 12 each pass a Firestore client, one input and a task object to one
                // of the client's static helpers. The task object is passed through unchanged.
                val client = this.first as FirestoreClient
                val reader = this.second as BundleReader
                val task = this.third as LoadBundleTask
                FirestoreClient.c(client, reader, task)
            }
            11 -> {
                val client = this.first as FirestoreClient
                val collectionGroup = this.second as List<*>
                val task = this.third as TaskCompletionSource<*>
                FirestoreClient.e(client, collectionGroup, task)
            }
            12 -> {
                val client = this.first as FirestoreClient
                val indexId = this.second as String
                val task = this.third as TaskCompletionSource<*>
                FirestoreClient.i(client, indexId, task)
            }
            13 -> {
                // Forwards the store, the index object and the target to the store's static
                // helper.
                val store = this.first as LocalStore
                val index = this.second as com.google.firebase.firestore.local.j_2
                val target = this.third as Target
                LocalStore.n(store, index, target)
            }
            14 -> {
                // The array and the semaphore are the same objects the creator of this instance
                // holds. Whatever the helper writes into them or releases is therefore visible to
                // that creator.
                val task = this.first as Runnable
                val failure = this.second as Array<Throwable>
                val latch = this.third as Semaphore
                AsyncQueue.b(task, failure, latch)
            }
            15 -> {
                // Forwards the callable, the executor and the completion source to the queue's
                // static helper.
                val task = this.first as Callable<*>
                val failure = this.second as Executor
                val result = this.third as TaskCompletionSource<*>
                AsyncQueue.c(task, failure, result)
            }
            16 -> {
                // Forwards the service, the intent and the completion source to the service's
                // static helper.
                val service = this.first as EnhancedIntentService
                val intent = this.second as Intent
                val result = this.third as TaskCompletionSource<*>
                EnhancedIntentService.a(service, intent, result)
            }
            17 -> {
                // Forwards the listener, the string and the config container to the handler's
                // static helper.
                val runtime = this.first as ParameterListener
                val appId = this.second as String
                val callback = this.third as ConfigContainer
                ConfigGetParameterHandler.a(runtime, appId, callback)
            }
            18 -> {
                // Forwards the billing connection, the shared flag and the callback to the
                // orchestrator's static helper.
                val attribution = this.first as BillingConnection
                val initialized = this.second as AtomicBoolean
                val callback = this.third as Callback
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(attribution, initialized, callback)
            }
            19 -> {
                // Attaches the surface view's control to a new sync group, runs the supplied
                // runnable, and then applies a fresh transaction to that control.
                val bridge = this.first as SurfaceSyncHelper
                val control = com.google.android.gms.internal.ads.a_2.k(this.second as SurfaceView)
                    ?: return
                val syncGroup = SurfaceSyncCompat.newSyncGroup()
                // The group is stored on the helper before the control is added to it.
                bridge.syncGroup = syncGroup
                // checkState throws if adding the control to the group reports failure. In that
                // case the runnable and the transaction below are skipped.
                Checks.checkState(SurfaceSyncCompat.add(syncGroup, control, IndexedAction(2)))
                (this.third as Runnable).run()
                com.google.android.gms.internal.ads.a_2.y(control, TransactionCompat.newTransaction())
            }
            20 -> {
                // Rebuilds the tracker's period queue from the builder and refreshes its periods
                // against the player's current timeline.
                val activity = this.first as PeriodQueue
                val streamPlaylist = (this.second as FrozenListBuilder).build()
                val controller = activity.analyticsCollector
                // The !! throws when the collector has no player. That happens before any tracker
                // field has been changed.
                val mediaId = controller.player!!
                val positionState = controller.queueTracker
                positionState.queue = FrozenList.copyOf(streamPlaylist)
                // For an empty list, the playing and reading periods keep their previous values
                // and only the queue is replaced.
                if (!streamPlaylist.isEmpty()) {
                    // The first queue entry becomes the playing period, and the third slot becomes
                    // the reading period.
                    positionState.playingPeriod = streamPlaylist[0] as MediaItemKey
                    val mediaSourceInfoHolder = this.third as MediaItemKey
                    positionState.readingPeriod = mediaSourceInfoHolder
                }
                // The current period is computed only when none is set yet. The computation uses
                // the new queue, the playing period and the stored period.
                if (positionState.currentPeriod == null) {
                    positionState.currentPeriod = PeriodQueueTracker.findCurrentPeriod(mediaId, positionState.queue as FrozenList, positionState.playingPeriod as MediaItemKey?, positionState.period as TimelinePeriod)
                }
                // Timelines are refreshed from the player's current timeline on every run, whether
                // or not the queue is empty.
                positionState.updateTimelines((mediaId as PlayerCore).currentTimeline())
            }
            else -> {
                // Fallback for every kind not matched above. It reads the window index and the
                // period key from the pair and reports the format change to the holder's analytics
                // collector.
                val service = this.first as EventForwarder
                val delegate = (service.owner as PlayerHolder).analytics as AnalyticsCollector
                val bannerId = this.second as Pair<*, *>
                val response = this.third as TaskResult
                // The pair's second value may be null, but the first must be a non-null Int or the
                // cast throws.
                delegate.onFormatChanged(bannerId.first as Int, bannerId.second as MediaItemKey?, response)
            }
        }
    }
}
