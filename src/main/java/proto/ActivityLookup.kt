package proto

import android.app.Activity
import app.ui3.ActivityLifecycleObserver

/** Finds the activity currently in front, as tracked by the lifecycle observer. */
object ActivityLookup {
    /** The tracked activity, or null when none is started or it has been destroyed. */
    fun find(observer: ActivityLifecycleObserver): Activity? = observer.activity?.activity
}
