/*
 * Feeds the activity's window layout updates into a kind 0 ActivityEventCollector until cancelled.
 */
package app.di2

import telmeto.activity.MainActivity
import androidx.window.layout.WindowInfoTracker

suspend fun SignInCoroutine(activity: MainActivity) {
    WindowInfoTracker.getOrCreate(activity)
        .windowLayoutInfo(activity)
        .collect(ActivityEventCollector(activity, 0))
}
