/*
 * Gates calls in one of three ways, picked by the constructor: counting calls per `RateLimit`
 * against timestamps, recording a health-monitor start time in preferences, or posting one delayed
 * `Runnable` per `WorkItem` on a `Handler`. The fields are untyped and each method casts them to
 * what one constructor stored. `tryAcquire` fits the first constructor, `resetStart` the second,
 * and `track` and `cancel` the third. On an instance built by another constructor, these methods
 * fail with a cast exception.
 */
package app.throttle

import app.explore.RateLimit
import app.measurement.AppPrefs
import app.remoteconfig2.ObjectHolder
import app.tasks.dispatch.TaskRunnable
import app.timer.ApiClient
import app.util2.Function1
import app.work.WorkItem

import android.os.Handler

import com.google.android.gms.common.internal.Preconditions

import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class ThrottleGate {
    val provider: Any
    val holder: Any?
    val periodMillis: Long
    var firstValue: Any? = null
    var lastValue: Any? = null

    /** Counts calls per [RateLimit]; [firstValue] and [lastValue] hold timestamps. */
    constructor(timeRepository: ApiClient) {
        provider = timeRepository
        holder = LinkedHashMap<RateLimit, Int>()
        periodMillis = 3000L
    }

    /** Health monitor backed by preferences; the keys are kept in [provider], [firstValue] and [lastValue]. */
    constructor(prefs: AppPrefs?, periodMillis: Long) {
        holder = prefs
        Preconditions.checkNotEmpty("health_monitor")
        // A non-positive period throws `IllegalArgumentException`.
        Preconditions.checkArgument(periodMillis > 0L)
        provider = "health_monitor:start"
        firstValue = "health_monitor:count"
        lastValue = "health_monitor:value"
        this.periodMillis = periodMillis
    }

    /** Posts a delayed runnable per token; [lastValue] serves as the lock. */
    constructor(runnableScheduler: ObjectHolder, launcher: Function1?) {
        val toMillis = TimeUnit.MINUTES.toMillis(90L)
        provider = runnableScheduler
        firstValue = launcher
        periodMillis = toMillis
        lastValue = Any()
        holder = LinkedHashMap<WorkItem, Runnable>()
    }

    fun cancel(token: WorkItem) {
        // The map is changed only while holding the lock object set by the third constructor. The
        // callback is removed outside the lock; it is null if the token was never tracked or was
        // already cancelled.
        val runnable = synchronized(lastValue!!) {
            (holder as LinkedHashMap<WorkItem, Runnable>).remove(token)
        }
        if (runnable != null) {
            ((provider as ObjectHolder).value as Handler).removeCallbacks(runnable)
        }
    }

    fun tryAcquire(limit: RateLimit, now: Long): Boolean {
        val sinceLast = now - ((lastValue as Long?) ?: now)
        val counts = holder as LinkedHashMap<RateLimit, Int>
        val count = counts[limit] ?: 0
        if ((firstValue as Long?) != null) {
            // The window is measured from the last accepted call, not from the first. For example,
            // with `maxCount` 3 and no minimum interval, calls at 0, 1000 and 2000 pass and a call
            // at 3000 fails. A call at 7000 is 5000 after the last accepted one, so the counts are
            // cleared.
            val elapsed = now - ((lastValue as Long?) ?: 0L)
            if (elapsed < 5000L) {
                if (count >= limit.maxCount) {
                    return false
                }
                val minInterval = limit.minIntervalMillis
                if (minInterval > 0L && sinceLast < minInterval) {
                    return false
                }
            } else {
                firstValue = now
                lastValue = now
                counts.clear()
            }
        } else {
            firstValue = now
            lastValue = now
            counts.clear()
        }
        // Only accepted calls move `lastValue`, so rejected calls never extend the window.
        lastValue = now
        counts[limit] = (counts[limit] ?: 0) + 1
        return true
    }

    fun track(token: WorkItem) {
        val runnable = TaskRunnable(11, this, token)
        // The runnable is recorded before it is posted, so that `cancel` can find it and remove it
        // from the `Handler`.
        synchronized(lastValue!!) {
            (holder as LinkedHashMap<WorkItem, Runnable>)[token] = runnable
        }
        ((provider as ObjectHolder).value as Handler).postDelayed(runnable, periodMillis)
    }

    fun resetStart() {
        val prefs = holder as AppPrefs
        prefs.checkInitialized()
        val currentTimeMillis = System.currentTimeMillis()
        val editor = prefs.getPreferences().edit()
        // Removes the count and value keys and stores the current time under the start key, all in
        // one editor.
        editor.remove(firstValue as String?)
        editor.remove(lastValue as String?)
        editor.putLong(provider as String?, currentTimeMillis)
        editor.apply()
    }
}
