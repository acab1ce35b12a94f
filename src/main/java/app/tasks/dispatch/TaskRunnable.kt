/*
 * Bundles an integer selector with a target and an argument into one Runnable, so that many small
 * deferred calls can share one class. run() casts both slots back to the types its branch expects
 * and then does that branch's work. Several branches do local work: they update a seek map,
 * release permits around a task, switch video output or unregister sensor listeners. The rest hand
 * the two slots to a static helper. Each kind must be created with matching slot types, because a
 * mismatch makes a cast in run() throw.
 */
package app.tasks.dispatch

import app.common.PlaybackEventDispatcher
import app.common.WorkId
import app.common.WorkLauncher
import app.constraints.StopRequester
import app.delivery.DeliveryContext
import app.delivery.DeliveryRuntime
import app.tasks.dispatch.SemaphoreReleaser
import app.extractor.SeekMap
import app.extractor.UnseekableSeekMap
import app.futures.CompletableResult
import app.media.VideoSize
import app.pending.PendingHolder
import app.player.DecoderStats
import app.player.PlayerComponentListener
import app.player.VideoSizeEvent
import app.priority.Priority
import app.reports.ReportSender
import app.sensor.flick.MotionSensorMonitor
import app.sensor.flick.SensorToggle
import app.serial.SerialTask
import app.tasks.bridge.BooleanConfigContinuation3
import app.tasks.bridge.MediaItemKey
import app.util.PlatformInfo
import app.video.SurfaceTextureHolder
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkToken
import android.app.Activity
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.view.Surface
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.google.firebase.firestore.OnProgressListener
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.inject.Provider
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/** Runs one of several deferred actions, selected by [kind]. */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        // Kinds outside 0..28 all fall to the else branch, which treats the two slots as a
        // Firestore client and a task source.
        when (kind) {
            0 -> {
                // Delivers the loaded typeface to the callback held in the target.
                val typeface = argument as Typeface
                (target as TypefaceCallback).onTypefaceLoaded(typeface)
            }
            1 -> {
                // Applies a newly extracted seek map to the source, then either reports refreshed
                // source info or finishes preparation.
                val media3 = target as BooleanConfigContinuation3
                val caption = argument as SeekMap
                val existing = media3.streamHeaders
                // When stream headers are already present, the extracted map is replaced by an
                // unseekable map built with the sentinel -9223372036854775807; otherwise the
                // extracted map is stored. Either way, the duration below is still read from the
                // extracted map.
                media3.seekMap = if (existing == null) caption else UnseekableSeekMap(-9223372036854775807L)
                media3.durationUs = caption.durationUs()
                // hasStart is true when the extracted duration differs from that same sentinel.
                val hasStart = caption.durationUs() != -9223372036854775807L
                // The source counts as live only when its length is not known and its duration
                // equals the sentinel. For example, hasKnownLength false with duration
                // -9223372036854775807 gives isLive true and dataType 7. Every other combination
                // gives dataType 1.
                media3.isLive = !media3.hasKnownLength && !hasStart
                media3.dataType = if (media3.isLive) 7 else 1
                // Before preparation completes, the listener is not told anything and
                // finishPreparing runs instead. Refreshed info is therefore reported only for a
                // source that is already prepared.
                if (media3.prepared) {
                    media3.listener.onSourceInfoRefreshed(
                        media3.durationUs,
                        caption.isSeekable(),
                        media3.isLive,
                    )
                } else {
                    media3.finishPreparing()
                }
            }
            2 -> {
                val work = target as Runnable
                val releaser = argument as SemaphoreReleaser
                // The releaser is released in finally, so the permit is returned even when the
                // work throws. The exception still propagates out of run().
                try {
                    work.run()
                } finally {
                    releaser.release()
                }
            }
            3 -> {
                val method = target as ReportSender
                try {
                    // Asks the delivery runtime to upload, using the transport's context raised to
                    // the highest priority.
                    val context = (method.transport.context as DeliveryContext).withPriority(Priority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.upload(
                        context,
                        1,
                    )
                } catch (ignored: Exception) {
                }
                // Every Exception from the upload is swallowed, so the latch is counted down and a
                // waiting thread is not left blocked. Errors are not caught and would skip the
                // countdown.
                val latch = argument as CountDownLatch
                latch.countDown()
            }
            4 -> {
                // Stores the new video size on the player and sends it to the listeners with event
                // id 25.
                val worker = target as PlaybackEventDispatcher
                val sdkLevel = PlatformInfo.SDK_LEVEL
                val queue = (worker.listener as PlayerComponentListener).player
                val mediaId = argument as VideoSize
                queue.videoSize = mediaId
                queue.listeners.sendEvent(
                    25,
                    VideoSizeEvent(mediaId),
                )
            }
            5 -> {
                val worker = target as PlaybackEventDispatcher
                val mediaId = argument as DecoderStats
                synchronized(mediaId) {}
                val listener = worker.listener as PlayerComponentListener
                val sdkLevel = PlatformInfo.SDK_LEVEL
                // Builds an event time for the tracker's playing period, which may be null, and
                // sends the decoder stats under event id 1020.
                val q = listener.player.analyticsCollector
                val key = q.eventTimeFor((q.queueTracker.playingPeriod as MediaItemKey?))
                q.sendEvent(
                    key,
                    1020,
                    com.google.firebase.remoteconfig.internal.f_2(key, mediaId, 22),
                )
            }
            6 -> {
                // Swaps in a new SurfaceTexture. A new Surface is created and stored, every
                // listener's player is pointed at it, and only then are the old texture and
                // surface released.
                val sink = target as SurfaceTextureHolder
                val oldTexture = sink.surfaceTexture
                val oldSurface = sink.surface
                val newTexture = argument as SurfaceTexture
                val newSurface = Surface(newTexture)
                sink.surfaceTexture = newTexture
                sink.surface = newSurface
                val tracker = sink.listeners as CopyOnWriteArrayList<*>
                val i = tracker.iterator()
                // The list is a CopyOnWriteArrayList, whose iterator works on a snapshot, so
                // listeners added or removed during the loop do not affect it.
                while (i.hasNext()) {
                    (i.next() as PlayerComponentListener).player.setVideoOutput(newSurface)
                }
                // Releasing after the switch means no player is still using the old surface when
                // it is released. Either old value may be null on the first call.
                oldTexture?.release()
                oldSurface?.release()
            }
            7 -> {
                // Kinds 7 to 9 each tear down one sensor listener, and only when the toggle
                // reports disabled. A null listener means it is already unregistered, so repeated
                // runs do nothing.
                val holder = target as SensorToggle
                if (!holder.isEnabled()) {
                    val beat = MotionSensorMonitor.FAST_SAMPLE_PERIOD_US
                    val monitor = argument as MotionSensorMonitor
                    monitor.accelerometerListener?.let {
                        monitor.sensorManager.unregisterListener(it)
                        // Besides unregistering, the accelerometer teardown pushes a sample taken
                        // at time 0 with no data into the rotation state.
                        monitor.rotationState.update(monitor.angleCalculator.sampleAt(0L, null))
                        monitor.accelerometerListener = null
                    }
                }
            }
            8 -> {
                val toggle = target as SensorToggle
                if (!toggle.isEnabled()) {
                    val samplePeriod = MotionSensorMonitor.FAST_SAMPLE_PERIOD_US
                    val monitor = argument as MotionSensorMonitor
                    val gyroscopeListener = monitor.gyroListener
                    if (gyroscopeListener != null) {
                        monitor.sensorManager.unregisterListener(gyroscopeListener)
                        // Clearing the field after unregistering is what makes a second run a
                        // no-op.
                        monitor.gyroListener = null
                    }
                }
            }
            9 -> {
                val toggle = target as SensorToggle
                if (!toggle.isEnabled()) {
                    val samplePeriod = MotionSensorMonitor.FAST_SAMPLE_PERIOD_US
                    val smu = argument as MotionSensorMonitor
                    val gravityListener = smu.gravityListener
                    if (gravityListener != null) {
                        smu.sensorManager.unregisterListener(gravityListener)
                        smu.gravityListener = null
                    }
                }
            }
            10 -> {
                // Under the processor lock, tells every execution listener that the given work
                // finished with reschedule = false.
                val manager = target as WorkProcessor
                val loadedToggle = argument as WorkId
                synchronized(manager.lock) {
                    val listeners = manager.executionListeners as ArrayList<*>
                    for (listener in listeners) {
                        (listener as ExecutionListener).onExecuted(loadedToggle, false)
                    }
                }
            }
            11 -> {
                val stopper = target as StopRequester
                val launcher = stopper.launcher as WorkLauncher
                val token = argument as WorkToken
                // Asks the launcher to stop the work for this token, passing 3 as the second
                // argument.
                launcher.stopWork(token, 3)
            }
            12 -> {
                // Kinds 12 and 13 forward the app-check instance, together with a token or a
                // completion source, to its static helpers.
                val appCheck = target as DefaultFirebaseAppCheck
                DefaultFirebaseAppCheck.a(appCheck, argument as AppCheckToken)
            }
            13 -> {
                val taskCompletionSource = argument as TaskCompletionSource<*>
                val appCheck = target as DefaultFirebaseAppCheck
                DefaultFirebaseAppCheck.g(appCheck, taskCompletionSource)
            }
            14 -> {
                val componentHolder = target as com.google.firebase.components.k_2
                // Kinds 14 and 15 forward the target and the provider unchanged to the runtime's
                // static helpers.
                ComponentRuntime.b(componentHolder, argument as Provider<*>)
            }
            15 -> {
                val componentHolder = target as com.google.firebase.components.j_2
                ComponentRuntime.d(componentHolder, argument as Provider<*>)
            }
            16 -> {
                // The handler is the entry's key; the entry's value is not read here.
                val entry = target as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val handler = entry.key as EventHandler<Any?>
                @Suppress("UNCHECKED_CAST")
                handler.handle(argument as Event<Any?>)
            }
            17 -> {
                val presetExecutor = target as com.google.firebase.concurrent.a_2
                // Before the command runs, the current thread gets the priority and, if not null,
                // the StrictMode policy read from the target. Neither is restored afterwards, so
                // both stay on the thread for whatever it runs next.
                android.os.Process.setThreadPriority(presetExecutor.c)
                val threadPolicy = presetExecutor.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            18 -> {
                val action = target as Callable<*>
                val task = argument as PendingHolder
                // The callable's value completes the holder's result. Any Exception fails the
                // result instead, while Errors are not caught and leave it uncompleted.
                val taskCompletionSource: CompletableResult = task.result as com.google.firebase.concurrent.h_2
                try {
                    taskCompletionSource.complete(action.call())
                } catch (exception: Exception) {
                    taskCompletionSource.fail(exception)
                }
            }
            19 -> {
                val command = argument as Runnable
                val task = target as SerialTask
                val lock = task.permits as Semaphore
                try {
                    // The permit is released and the next task is scheduled in finally, so a
                    // command that throws still lets the queue advance. Release comes first, so
                    // the permit is already free when scheduleNext runs.
                    command.run()
                } finally {
                    lock.release()
                    task.scheduleNext()
                }
            }
            20 -> {
                val crashlyticsController = target as com.google.firebase.crashlytics.internal.common.j_2
                crashlyticsController.c(argument as String, false)
            }
            21 -> {
                // Kinds 21 to 23 forward the map, the string or the list to the static helpers of
                // the core or the metadata.
                val core = target as CrashlyticsCore
                CrashlyticsCore.i(core, argument as MutableMap<*, *>)
            }
            22 -> {
                val core = target as CrashlyticsCore
                CrashlyticsCore.d(core, argument as String)
            }
            23 -> {
                val metadata = target as UserMetadata
                UserMetadata.b(metadata, argument as MutableList<*>)
            }
            24 -> {
                val taskCompletionSource = argument as TaskCompletionSource<*>
                // Kinds 24 and 25 forward the completion source or the progress listener to static
                // helpers of the Firestore instance or the bundle task.
                val firestore = target as FirebaseFirestore
                FirebaseFirestore.a(firestore, taskCompletionSource)
            }
            25 -> {
                val loadBundleTask = target as LoadBundleTask
                LoadBundleTask.a(loadBundleTask, argument as OnProgressListener)
            }
            26 -> {
                val progress = target as com.google.firebase.firestore.A_2
                val loadedProgress = argument as LoadBundleTaskProgress
                progress.b.onProgress(loadedProgress)
            }
            27 -> {
                val fragmentActivity = target as androidx.fragment.app.O_2
                // Kinds 27 and 28 pass the runnable, with either the fragment activity or the
                // plain activity, to the activity scope helpers.
                ActivityScope.a(fragmentActivity, argument as Runnable)
            }
            28 -> {
                val activity = target as Activity
                ActivityScope.b(activity, argument as Runnable)
            }
            else -> {
                // Fallback for every unmatched kind: it forwards the client and the completion
                // source to the client's static helper.
                val taskCompletionSource = argument as TaskCompletionSource<*>
                val firestoreClient = target as FirestoreClient
                FirestoreClient.s(firestoreClient, taskCompletionSource)
            }
        }
    }
}
