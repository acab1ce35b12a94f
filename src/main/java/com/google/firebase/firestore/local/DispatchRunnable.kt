/*
 * Bundles many small deferred actions into one Runnable: each instance holds an untyped payload
 * and a case number, and run() picks the action by that number and casts the payload to the type
 * that action expects. A payload of the wrong type for its case fails with ClassCastException only
 * when run() executes, not when the object is built, so whoever creates the instance must pair
 * them correctly. Instances keep no state of their own; the actions read and change state on the
 * payload. Some cases lock on payload state, such as the preference deque or the release counter's
 * lock, so they can run alongside other users of that state.
 */
package com.google.firebase.firestore.local

import analytics.ListenerEvent
import analytics.PlaybackAnalytics
import billing.BillingCallback
import callbacks.PendingCallback
import collections.ListUtils
import config.ConfigHost
import errors.Failures
import playback.AudioSinkHolder
import playback.PlaybackRenderer
import prefs.PreferenceQueue
import rendering.RenderCallbackHolder
import rendering.RenderHost
import scheduling.CallbackQueue
import semantics.SemanticsKeys
import snapshots.SemanticsSnapshot
import snapshots.SnapshotEntry
import streaming.StreamObserver
import sync.ReleaseCounter
import text.AnnotatedSpan
import translation.TranslationHelper
import views.ClickHandler
import ads.inline.HostContainer
import widgets.InvalidatableWidget
import widgets.RefreshWidget
import widgets.ToggleWidget

class DispatchRunnable(
    val payload: Any?,
    val caseId: kotlin.Int
) : java.lang.Runnable {
    override fun run() {
        // Case numbers 0 to 22 are matched explicitly; every other value, negative ones included,
        // falls to the release-counter branch at the end.
        when (caseId) {
            0 -> SQLiteOverlayMigrationManager.a(payload as SQLiteOverlayMigrationManager)
            1 -> {
                val owner = payload as StreamObserver
                val stream = owner.observerField as com.google.firebase.firestore.remote.e_2
                // The message prints the stream's identity hash in hexadecimal, so log lines from
                // different stream instances of the same class can be told apart.
                com.google.firebase.firestore.util.Logger.debug(
                    stream.javaClass.simpleName,
                    "(%x) Stream is open",
                    java.lang.System.identityHashCode(stream)
                )
                com.google.firebase.firestore.remote.e_2.`_access$200`(stream)
            }
            2 -> {
                val tracker = payload as com.google.firebase.firestore.remote.OnlineStateTracker
                tracker.c = null
                // Field c is cleared before the assertion, so it is already null even if the
                // assertion fails; the rest only runs while the tracker's field a is still
                // UNKNOWN.
                com.google.firebase.firestore.util.Assert.hardAssert(
                    tracker.a == com.google.firebase.firestore.core.OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // Locale.ENGLISH keeps the formatted digits independent of the device locale; the
                // count in the message is the literal 10.
                val message = java.lang.String.format(
                    java.util.Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10
                )
                tracker.a(message)
                tracker.b(com.google.firebase.firestore.core.OnlineState.OFFLINE)
            }
            3 -> com.google.firebase.firestore.util.AsyncQueue.f(payload as Throwable)
            4 -> com.google.firebase.firestore.util.AsyncQueue.DelayedTask.a(
                payload as com.google.firebase.firestore.util.AsyncQueue.DelayedTask
            )
            5 -> com.google.firebase.firestore.util.Util.d(payload as java.lang.RuntimeException)
            6 -> with(payload as PreferenceQueue) {
                // Locking the deque keeps other code that synchronizes on it from changing the
                // items while they are joined. Each item is followed by the separator, the last
                // one included, so items a and b with separator ; are stored as a;b;. commit()
                // writes synchronously on this thread.
                synchronized(items as java.util.ArrayDeque<*>) {
                    val editor = (preferences as android.content.SharedPreferences).edit()
                    val sb = StringBuilder()
                    (items as java.util.ArrayDeque<*>).forEach { item -> sb.append(item).append(separator as String?) }
                    editor.putString(key as String?, sb.toString()).commit()
                }
            }
            7 -> {
                val timeout = payload as com.google.firebase.messaging.D_2
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + timeout.a.action + " finishing."
                )
                // trySetResult does not throw if the task was already completed elsewhere, so this
                // timeout path can race with normal completion.
                timeout.b.trySetResult(null)
            }
            8 -> com.google.firebase.storage.StorageTask.b(payload as com.google.firebase.storage.StorageTask<*>)
            9 -> com.revenuecat.purchases.amazon.AmazonBilling.b(payload as BillingCallback)
            10 -> com.revenuecat.purchases.amazon.AmazonBilling.a(payload as com.revenuecat.purchases.amazon.AmazonBilling)
            11 -> {
                val container = payload as HostContainer
                val h = container.getTag(2131362131)
                if (h is ClickHandler) throw NullPointerException()
            }
            12 -> {
                val host = payload as ConfigHost
                (host.callbackQueue as CallbackQueue).enqueue(com.google.firebase.remoteconfig.internal.f_2(host, 11))
            }
            13 -> {
                val rh = payload as RenderHost
                // The action runs at most once: it is cleared only after run() returns, so if
                // run() throws it stays set and runs again on the next pass.
                rh.pendingAction?.let { it.run(); rh.pendingAction = null }
            }
            14 -> RenderCallbackHolder.runCallback(payload as RenderCallbackHolder)
            15 -> (payload as PendingCallback).invoke()
            16 -> (payload as PendingCallback).invoke()
            17 -> (payload as ToggleWidget).setToggled(false)
            18 -> (payload as RefreshWidget).refresh()
            19 -> (payload as InvalidatableWidget).invalidate()
            20 -> with(payload as TranslationHelper) {
                // While inactive nothing is compared, and the stored snapshots, previousRoot and
                // dirty are left untouched.
                if (!isActive()) return@with
                val owner = hostView
                owner.updateLayout(true)
                // Both comparisons read the old root before any snapshot is replaced below.
                compareChildren(owner.getSemanticsOwner().rootNode(), previousRoot)
                compareRemovals(owner.getSemanticsOwner().rootNode(), previousRoot)
                val newSnap = currentNodes()
                val keys = newSnap.metadata
                val entries = newSnap.keys
                var idx = 0
                // cap is the index of the last control word the loop reads. With four words cap is
                // 2, so words 0, 1 and 2 are visited; with fewer than two words cap is negative
                // and the loop does not run.
                val cap = keys.size - 2
                val oldSnap = previousNodes
                // Walk the occupied slots of the open-addressing table, eight control bytes per group
                while (idx <= cap) {
                    var slot = keys[idx]
                    // A group whose mask test shows no slot in use is skipped whole.
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // limit is 8 for every group before cap and 7 for the group at cap. For
                        // idx 1 and cap 2, (1-2).inv() is 0, so limit is 8; for idx 2, 0.inv() is
                        // -1, whose top bit shifted down gives 1, so limit is 7.
                        val limit = 8 - ((idx - cap).inv() ushr 31)
                        for (s in 0 until limit) {
                            // A low byte below 128 marks a slot holding an entry; the shift by 8
                            // after each slot brings the next slot's byte down.
                            if ((slot and 0xffL) < 128L) {
                                // Slot s of group idx sits at index idx*8+s, so group 2, slot 5 is
                                // entry 21.
                                val k = entries[(idx shl 3) + s]
                                val oldE = oldSnap.get(k) as SemanticsSnapshot?
                                val newE = newSnap.get(k) as SnapshotEntry?
                                val newValue = newE?.node
                                // A key in the table with no entry is reported through
                                // Failures.fail and then aborts the whole pass with an exception.
                                if (newValue == null) {
                                    Failures.fail("no value for specified key")
                                    throw NullPointerException()
                                }
                                val newConfig = newValue.config
                                val uiId = newValue.id
                                val newArr = newConfig.props
                                // A node with no old snapshot is new, so its text is sent
                                // unconditionally. If no span is found, the text sent is the
                                // string null, since toString() on a null String? still yields
                                // that string.
                                if (oldE == null) {
                                    for (e in newConfig) {
                                        if (e.key == SemanticsKeys.text) {
                                            val strs = newArr[SemanticsKeys.text] as List<*>?
                                            val last = strs?.let { ListUtils.elementOrNull(it) as AnnotatedSpan? }
                                            sendTextChanged(uiId, (last)?.toString().toString())
                                        }
                                    }
                                } else {
                                    for (e in newConfig) {
                                        if (e.key == SemanticsKeys.text) {
                                            val oldArr = oldE.config.props
                                            val oldStrs = oldArr[SemanticsKeys.text] as List<*>?
                                            val oldSpan = oldStrs?.let { ListUtils.elementOrNull(it) as AnnotatedSpan? }
                                            val newStrs = newArr[SemanticsKeys.text] as List<*>?
                                            val newSpan = newStrs?.let { ListUtils.elementOrNull(it) as AnnotatedSpan? }
                                            // A known node sends an event only when the spans
                                            // picked from its old and new lists differ by equals.
                                            if ((oldSpan) != (newSpan)) {
                                                sendTextChanged(uiId, newSpan?.toString().toString())
                                            }
                                        }
                                    }
                                }
                            }
                            slot = slot shr 8
                        }
                        // Only the group at cap is short, so the loop stops after it.
                        if (limit != 8) break
                    }
                    if (idx == cap) break
                    idx++
                }
                // The old map is cleared only after the comparison has read it. It is then
                // refilled from the current nodes, so the next run compares against this one.
                oldSnap.clear()
                // Store a fresh snapshot for every current node
                val snapshotNow = currentNodes()
                val cloned = snapshotNow.keys
                val dataArr = snapshotNow.values
                val orderArr = snapshotNow.metadata
                val capacityMinusGroup = orderArr.size - 2
                if (capacityMinusGroup >= 0) {
                    var cloneCursor = 0
                    while (true) {
                        var slot = orderArr[cloneCursor]
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val limit = 8 - ((cloneCursor - capacityMinusGroup).inv() ushr 31)
                            var dataCursor = 0
                            while (dataCursor < limit) {
                                if ((slot and 0xffL) < 128L) {
                                    val pos = (cloneCursor shl 3) + dataCursor
                                    val key = cloned[pos]
                                    val semEntry = dataArr[pos] as SnapshotEntry
                                    // currentNodes() is called again for each stored snapshot
                                    // instead of reusing snapshotNow.
                                    oldSnap.set(key, SemanticsSnapshot(
                                        semEntry.node,
                                        currentNodes()
                                    ))
                                }
                                slot = slot shr 8
                                dataCursor++
                            }
                            if (limit != 8) break
                        }
                        if (cloneCursor == capacityMinusGroup) break
                        cloneCursor++
                    }
                }
                // The root snapshot is replaced and dirty cleared last, after all per-node
                // snapshots are stored.
                previousRoot = SemanticsSnapshot(owner.getSemanticsOwner().rootNode(), currentNodes())
                dirty = false
            }
            21 -> with(payload as PlaybackAnalytics) {
                sendEvent(currentEventTime(), 1028, ListenerEvent(26))
                // The event is sent first, and the release follows it.
                listeners.release()
            }
            22 -> {
                val renderer = payload as PlaybackRenderer
                // The check uses >=, so exactly 300000 ms triggers it and 299999 does not. The
                // counter restarts at 0 after the sink holder is flagged.
                if (renderer.accumulatedMs >= 300000L) {
                    (renderer.host.sink as AudioSinkHolder).resetRequested = true
                    renderer.accumulatedMs = 0L
                }
            }
            else -> with(payload as ReleaseCounter) {
                // A cancelled counter ignores the call and leaves pendingCount unchanged.
                // Otherwise each run takes one from pendingCount: from 2 it drops to 1 and
                // returns; from 1 it reaches 0 and complete() is called; from 0 it goes to -1 and
                // an IllegalStateException is stored in failure instead.
                synchronized(lock) {
                    if (cancelled) return@synchronized
                    val n2 = pendingCount - 1
                    pendingCount = n2
                    if (n2 > 0) return@synchronized
                    if (n2 < 0) {
                        val ex = IllegalStateException()
                        // JVM monitors are reentrant, so taking the same lock again here does not
                        // block.
                        synchronized(lock) { failure = ex }
                    } else {
                        complete()
                    }
                }
            }
        }
    }
}
