/*
 * Routes every value a flow emits to one of many small handlers, picked by the integer kind fixed
 * at construction, so one collector class serves many unrelated subscriptions. Each handler casts
 * target to the type it expects and casts the value to its input type, so a kind paired with the
 * wrong target or value type fails with a ClassCastException on the first emission. Handlers write
 * into state flows, call methods on the target, post events, or register and unregister sensor
 * listeners. A kind with no case of its own forwards the value into a producer scope's channel,
 * which is why the file reaches the internal null marker under suppressed visibility warnings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow3

import android.hardware.Sensor
import android.os.Build
import android.view.View
import app.accountsync.AccountDataManagerDefault
import app.account.AccountViewModel
import app.billing.SubscriptionExpiredHandler
import app.bucket.flow.SettingsViewModel
import app.bucket.flow.WidgetUpdater
import app.content.id.Id
import app.content.id.WallpaperRemixParallax
import app.crash.CrashTracking
import app.crash.CrashTrackingArbitrated
import app.crash.CrashTrackingHolder
import dashboard.QueueManager
import app.download.DownloadCompleted
import app.download.DownloadIdle
import app.download.WallpaperDownloader
import app.events.EventQueue
import app.flow.collect.CollectEvent
import app.flow.collect.CollectHolder
import app.flow5.Navigator
import app.flow6.BackEvent
import app.flow6.FlagHolderState
import app.flow6.NavigationEvent
import app.flow6.NoEvent
import app.flow6.ToScreenEvent
import app.host.Api34Insets
import app.host.Host
import app.viewmodel.ImagePrefetchData
import app.level.LevelHolder
import app.logging.Clock2
import app.lookup.ProfileSyncManager
import app.lookup.RemixMatcher
import app.model2.AccountSourceHolder
import app.model2.CodeDescriptor
import app.model2.Descriptor
import app.model2.NamedDescriptor
import app.paywall.PaywallEvent
import app.paywall.PaywallViewModel
import app.permission.PermissionGranted
import app.permission.PermissionStatus
import app.purchase.PurchaseViewModel
import app.report.ReportSender
import app.reward.error.AppState
import app.reward.error.ReportSenderEvent
import app.screen.ScreenArgument
import app.screen.ScreenArgumentHolder
import app.sensor.flick.MotionSensorMonitor
import app.sensor.flick.SensorEventRouter
import app.settings7.Settings
import app.showcase2.FlowLaunch
import app.showcase2.ShowcaseCallbacks
import app.showcase2.WallpaperShowcaseViewModel
import app.tracking.ScreenTracker
import app.ui.common.ComposeHelpers
import app.ui.screen.ScreenComposables
import app.viewmodel.StateHolder2
import app.viewmodel.ViewModel
import app.visibility.FeatureConfig
import app.visibility.ScreenPriority
import visibility.VisibilityTracker
import app.wallpaper3.WallpaperDetailViewModel
import app.wallpaper3.WallpaperViewModel
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import data.wallpaper.PhotoStatusRepositoryDefault
import data.wallpaper.WallpaperStatusController
import data.wallpaper.WallpaperSystemPhotoStatusCacheEntry
import app.flow12.q0_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wallpaper.download.WallpaperError
import wallpaper.download.WallpaperResult
import widget.state.FeatureFlag
import widget.state.StateSource
import yh.G_2

/**
 * Shared flow collector; [kind] selects which handler runs for each emitted value,
 * and [target] is the object that handler works on.
 */
class SwitchCollector(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /** Recomputes every non-zero counter from the dashboard's pending count. */
    suspend fun refreshCounts(enabled: Boolean) {
        // A counter that holds 0 stays 0, and every other counter is replaced by the same number
        // derived from the dashboard's pending count through q0_2.p. So after a call all non-zero
        // counters are equal: counters {a=0, b=3, c=7} with a derived value of 5 become {a=0, b=5,
        // c=5}.
        val manager = target as QueueManager
        for (entry in manager.counters.entries) {
            entry.value.update {
                if (entry.value.value == 0) 0 else (q0_2.p(manager.dashboard.pendingCount) as Number).toInt()
            }
        }
    }

    /**
     * Runs once per emitted value, and the same branch is taken on every call because kind never
     * changes; str is used only by kind 9.
     */
    public override suspend fun emit(value: Any?) {
        var str: String? = null
        when (kind) {
            // A state flow skips a value equal to its current one, so repeated equal emissions do
            // not notify its collectors again.
            0 -> (target as MutableStateFlow<Any?>).value = value
            1 -> {
                val handler = target as SubscriptionExpiredHandler
                // The check is launched in the handler's scope and not awaited, so emit returns at
                // once and the next value is not held back by the check.
                handler.scope.launch { handler.checkSubscription() }
            }
            2 -> {
                // Only true triggers a retry, and when no retry action is stored the emission does
                // nothing.
                if (value as Boolean) {
                    (target as PurchaseViewModel).retryAction.state.value?.retry()
                }
            }
            3 -> {
                val monitor = target as MotionSensorMonitor
                val foreground = monitor.foregroundState
                foreground.isActive()
                val active = foreground.isActive()
                val rotationChannel = monitor.rotationChannel
                val sensorManager = monitor.sensorManager
                // While the foreground state is active, a sensor gets a listener only if its
                // channel has subscribers and no listener is stored yet, so repeated active
                // emissions never register a second listener for the same sensor.
                if (active) {
                    if (monitor.linearAccelerationChannel.hasSubscribers() && monitor.linearAccelerationListener == null) {
                        val listener = SensorEventRouter(monitor, 1)
                        sensorManager.registerListener(
                            listener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                            MotionSensorMonitor.samplingPeriod,
                        )
                        monitor.linearAccelerationListener = listener
                    }
                    // Gravity is sampled at its own period, while linear acceleration and rotation
                    // share samplingPeriod.
                    if (monitor.gravityChannel.hasSubscribers() && monitor.gravityListener == null) {
                        val listener = SensorEventRouter(monitor, 0)
                        sensorManager.registerListener(
                            listener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                            MotionSensorMonitor.gravitySamplingPeriod,
                        )
                        monitor.gravityListener = listener
                    }
                    if (rotationChannel.hasSubscribers() && monitor.rotationListener == null) {
                        val listener = SensorEventRouter(monitor, 2)
                        sensorManager.registerListener(
                            listener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                            MotionSensorMonitor.samplingPeriod,
                        )
                        monitor.rotationListener = listener
                    }
                } else {
                    // When inactive, each stored listener is unregistered and its field cleared,
                    // so a later active emission can register it afresh; the null checks make
                    // repeated inactive emissions do nothing.
                    val linearAccelerationListener = monitor.linearAccelerationListener
                    if (linearAccelerationListener != null) {
                        sensorManager.unregisterListener(linearAccelerationListener)
                        monitor.linearAccelerationListener = null
                    }
                    val gravityListener = monitor.gravityListener
                    if (gravityListener != null) {
                        sensorManager.unregisterListener(gravityListener)
                        monitor.gravityListener = null
                    }
                    val rotationListener = monitor.rotationListener
                    if (rotationListener != null) {
                        sensorManager.unregisterListener(rotationListener)
                        // Only rotation publishes one last reading, built from 0L and null, when
                        // its listener is removed.
                        rotationChannel.publish(monitor.readingFactory.create(0L, null))
                        monitor.rotationListener = null
                    }
                }
            }
            4 -> {
                // Kind 4 only ever sets updateAvailable to true, never back to false; a null
                // descriptor, or one that is not newer than the source's current descriptor,
                // leaves it unchanged.
                val descriptor = value as Descriptor?
                val holder = target as AccountSourceHolder
                var newer = false
                if (descriptor != null) {
                    val current = holder.source.descriptor.value as Descriptor
                    // Descriptors of different kinds give null, which counts as not newer, the
                    // same as false.
                    val result: Boolean? = when {
                        // Code descriptors compare by code alone, so an equal code is not newer.
                        descriptor is CodeDescriptor && current is CodeDescriptor -> descriptor.code > current.code
                        descriptor is NamedDescriptor && current is NamedDescriptor -> run {
                            // Named descriptors compare their dot-separated parts as integers from
                            // left to right; a part that is not an integer in either name makes
                            // the result null. For example 2.10 against 2.9 gives [2, 10] against
                            // [2, 9], and 10 > 9 makes it newer.
                            val parts = descriptor.name.split(".").map { it.toIntOrNull() }
                            val currentParts = current.name.split(".").map { it.toIntOrNull() }
                            if (parts.any { it == null } || currentParts.any { it == null }) return@run null
                            val numbers = parts.filterNotNull()
                            val currentNumbers = currentParts.filterNotNull()
                            for (i in 0 until numbers.size) {
                                // Running past the end of the current name while every part so far
                                // was equal means the new name is longer, so 2.9.1 against 2.9
                                // counts as newer.
                                if (i >= currentNumbers.size) return@run true
                                if (numbers[i] > currentNumbers[i]) return@run true
                                if (numbers[i] < currentNumbers[i]) return@run false
                            }
                            // If every compared part is equal, a shorter new name is older (2.9
                            // against 2.9.1 is false); names of equal length fall back to
                            // comparing codes.
                            if (numbers.size < currentNumbers.size) false else descriptor.code > current.code
                        }
                        else -> null
                    }
                    newer = result == true
                }
                if (newer) {
                    holder.updateAvailable.value = true
                }
            }
            5 -> {
                val event = value as NavigationEvent
                val navigator = target as Navigator
                // ToScreenEvent navigates with its argument and options, BackEvent goes back, and
                // NoEvent is ignored.
                when (event) {
                    is ToScreenEvent -> navigator.navigate(event.argument as ScreenArgument, event.options)
                    is BackEvent -> navigator.back()
                    is NoEvent -> Unit
                }
            }
            6 -> {
                val enabled = value as Boolean
                val refresher = target as ViewModel
                // The flag is stored before anything else happens. Enabling refreshes at once and
                // posts refreshTask to run after refreshInterval, while disabling removes any
                // pending post of refreshTask from the handler.
                refresher.enabled = enabled
                val refreshTask = refresher.refreshTask
                val handler = refresher.handler
                if (enabled) {
                    refresher.refresh(true)
                    handler.postDelayed(refreshTask, refresher.refreshInterval)
                } else {
                    handler.removeCallbacks(refreshTask)
                }
            }
            7 -> {
                val priority = value as ScreenPriority?
                val tracker = target as VisibilityTracker
                val screenId = tracker.screenId
                // This tracker's screen becomes the active one on every emission, even when the
                // priority feature is off.
                tracker.coordinator.activeScreenId.value = screenId
                if (((tracker.config.value as FeatureConfig).priorityEnabled as FeatureFlag).isEnabled()) {
                    val coordinator = tracker.coordinator
                    val priorities = coordinator.priorities
                    // A null priority removes the screen's entry, and any other value adds or
                    // replaces it.
                    if (priority == null) {
                        priorities.remove(screenId)
                    } else {
                        priorities[screenId] = priority
                    }
                    // tryEmit never suspends, so if changes cannot take the signal without
                    // suspending, the signal is dropped and emit does not block.
                    if (coordinator.activeScreenId.value == screenId) {
                        coordinator.changes.tryEmit(Unit)
                    }
                }
            }
            8 -> {
                val status = value as PermissionStatus
                val viewModel = target as AccountViewModel
                // Nothing happens unless a permission result is awaited. Any status clears the
                // flag, so later emissions are ignored, and only PermissionGranted also reloads.
                if (viewModel.awaitingPermission) {
                    if (status == PermissionGranted && viewModel.awaitingPermission) {
                        viewModel.awaitingPermission = false
                        viewModel.reload(true)
                    } else {
                        viewModel.awaitingPermission = false
                    }
                }
            }
            9 -> {
                // A null holder writes null into screenName and skips tracking; otherwise its name
                // is both stored and tracked.
                val argument = value as ScreenArgumentHolder?
                if (argument != null) {
                    str = argument.screenName
                }
                (target as FlagHolderState).screenName.value = str
                if (str != null) {
                    ScreenTracker.track(str)
                }
            }
            // Any number type is accepted and converted to a float level.
            10 -> (target as LevelHolder).indicator.setLevel((value as Number).toFloat())
            11 -> {
                // Only a completed download returns the downloader to idle, and every other result
                // leaves its state alone.
                if (value is DownloadCompleted) {
                    (target as WallpaperDownloader).state.value = DownloadIdle
                }
            }
            12 -> {
                val event = value as PaywallEvent
                val paywall = target as PaywallViewModel
                // The timer restarts only while the paywall is active and G_2.w accepts the event.
                if (paywall.active && G_2.w(event)) {
                    paywall.timer.restart()
                }
            }
            13 -> {
                val host = target as Host
                // The emitted value is ignored; on API levels below 34 the emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Insets.apply(host.activity(), host.view as View)
                }
            }
            14 -> {
                val parallax = value as WallpaperRemixParallax?
                val showcase = target as WallpaperShowcaseViewModel
                // The active remix id is written before anything else, so a null parallax clears
                // it.
                showcase.statusController.activeRemix.value = parallax?.remixId
                if (parallax != null) {
                    val profileSync = showcase.profileSync as ProfileSyncManager
                    val remixId = parallax.remixId
                    // Each non-null parallax launches another collection in the showcase scope,
                    // over profileSync.remixes and a RemixMatcher for that id passed through
                    // q0_2.x and q0_2.l, with errors handed to ShowcaseCallbacks.ignoreError.
                    FlowLaunch.launchCollect(
                        q0_2.l(q0_2.x(RemixMatcher(remixId, null), profileSync.remixes)),
                        showcase.scope(),
                        ShowcaseCallbacks.ignoreError,
                    )
                }
            }
            15 -> {
                val state = value as StateSource
                // Only the two offline states post an AppState event; every other connection state
                // posts nothing.
                if (state == StateSource.Disconnected || state == StateSource.ConnectionNoInternet) {
                    (target as ScreenComposables).events.post(AppState())
                }
            }
            16 -> {
                val helpers = target as ComposeHelpers
                // True selects the enabled tracking and false the disabled one. An arbitrated
                // tracker is rejected before it can become the global delegate, and the exception
                // leaves emit and ends this collection.
                val tracking: CrashTracking = if (value as Boolean) {
                    helpers.enabledTracking.value
                } else {
                    helpers.disabledTracking.value
                }
                tracking::class.simpleName
                if (tracking is CrashTrackingArbitrated) {
                    throw IllegalArgumentException("CrashTrackingHolder cannot be CrashTrackingArbitrated - circular dependency")
                }
                CrashTrackingHolder.delegate = tracking
            }
            17 -> {
                // Only errors post a report event, and successful results are ignored; kind 18
                // does the same for the detail view model.
                val result = value as WallpaperResult
                if (result is WallpaperError) {
                    (target as WallpaperViewModel).events.post(ReportSenderEvent(result.report))
                }
            }
            18 -> {
                val result = value as WallpaperResult
                if (result is WallpaperError) {
                    (target as WallpaperDetailViewModel).events.post(ReportSenderEvent(result.report))
                }
            }
            // The value may be null, which clears the stored parallax.
            19 -> (target as ReportSender).parallax.value = value as WallpaperRemixParallax?
            20 -> {
                // Each true value stores the current clock time, and false writes nothing, so the
                // stored time belongs to the most recent true value.
                if (value as Boolean) {
                    val settingsViewModel = target as SettingsViewModel
                    val now = Clock2.now()
                    Settings.write(settingsViewModel.proActivatedAt, now)
                }
            }
            21 -> {
                val state = value as StateSource
                val updater = target as WidgetUpdater
                // Same rule as kind 15: only the two offline states post AppState, here to the
                // updater's event queue.
                if (state == StateSource.Disconnected || state == StateSource.ConnectionNoInternet) {
                    (updater.events as EventQueue).post(AppState())
                }
            }
            // The value is ignored and each emission sends one refresh request; send suspends
            // while the channel cannot take it, which holds back the upstream flow.
            22 -> (target as AccountDataManagerDefault).refreshRequests.send(Unit)
            23 -> {
                val event = value as CollectEvent
                val collectHolder = target as CollectHolder
                // Added, Updated and Moved add the event, while Removed, Cleared, Reset and Other
                // remove by the event's start; any other subtype is ignored.
                if (event is CollectEvent.Added) {
                    collectHolder.add(event)
                } else if (event is CollectEvent.Removed) {
                    collectHolder.remove(event.start)
                } else if (event is CollectEvent.Updated) {
                    collectHolder.add(event)
                } else if (event is CollectEvent.Cleared) {
                    collectHolder.remove(event.start)
                } else if (event is CollectEvent.Moved) {
                    collectHolder.add(event)
                } else if (event is CollectEvent.Reset) {
                    collectHolder.remove(event.start)
                } else if (event is CollectEvent.Other) {
                    collectHolder.remove(event.start)
                }
            }
            24 -> {
                val firebaseSessionsData = value as FirebaseSessionsData
                val sessionDatastoreImpl = target as SessionDatastoreImpl
                // Each emission replaces the stored current session with the newest data.
                sessionDatastoreImpl.currentSessionFromDatastore.set(firebaseSessionsData)
            }
            // The flag is passed on to refreshCounts.
            25 -> refreshCounts(value as Boolean)
            26 -> {
                val pair = value as Pair<Id?, Boolean>
                val id = pair.first
                val ready = pair.second
                // The status refresh needs both a non-null id and a true flag, so (id, false) and
                // (null, true) do nothing.
                if (id != null && ready) {
                    (target as WallpaperStatusController).refreshStatus(id)
                }
            }
            27 -> {
                // Entries update their statuses in list order, so a later entry for the same id
                // wins; an empty list does nothing.
                for (systemPhotoStatusCacheEntry in value as List<WallpaperSystemPhotoStatusCacheEntry>) {
                    val id = systemPhotoStatusCacheEntry.id
                    (target as PhotoStatusRepositoryDefault).updateStatus(id, systemPhotoStatusCacheEntry.status)
                }
            }
            28 -> {
                val imagePrefetchData = value as ImagePrefetchData
                val holder = target as StateHolder2
                // Both current and latest hold the new data before updates is signalled, so a
                // receiver of the signal reads the new data from either field; emit may suspend
                // until updates can take the signal.
                holder.current.value = imagePrefetchData
                holder.latest.value = imagePrefetchData
                holder.updates.emit(Unit)
            }
            // Null values are sent as the flow null surrogate
            else -> (target as ProducerScope<Any>).send(value ?: NULL)
        }
    }
}
