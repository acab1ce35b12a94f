package proto

import android.app.Activity
import app.ui3.ActivityLifecycleObserver

/** Finds the activity currently in front, as tracked by the lifecycle observer. */
object ActivityLookup {
    /** The tracked activity, or null when none is started or it has been destroyed. */
    fun find(observer: ActivityLifecycleObserver): Activity? = observer.activity?.activity

    /** The activity the tracker behind [source] holds (the DI hands the [ActivityLifecycleObserver] under that role). */
    fun findActivity(source: app.ui3.ConfigValueSource): Activity? = find(source as ActivityLifecycleObserver)
}
