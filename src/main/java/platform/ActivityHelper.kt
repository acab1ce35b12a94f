package platform

import android.app.Activity
import app.logging.CrashTracker
import app.logging.LoggerDelegate
import app.ui3.ActivityLifecycleObserver
import proto.ActivityLookup

/** The current activity and the app's crash logger, for code that has neither handed in. */
object ActivityHelper {
    val logger: CrashTracker = LoggerDelegate

    /** The activity [provider] tracks, or null when none is started. */
    fun currentActivity(provider: ActivityLifecycleObserver): Activity? = ActivityLookup.find(provider)
}
