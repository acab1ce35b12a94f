package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the app's current activity: registered as the Application's lifecycle callbacks, it holds
 * (weakly) the activity most recently created, started or resumed, until that activity is
 * destroyed.
 */
class CurrentActivityProvider : ActivityProvider, Application.ActivityLifecycleCallbacks {

    /** The current activity. */
    class Entry(val activity: Activity)

    private var currentRef: WeakReference<Activity>? = null

    /** The current activity, or null when none is alive. */
    fun current(): Entry? = currentRef?.get()?.let { Entry(it) }

    private fun setCurrent(activity: Activity) {
        currentRef = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setCurrent(activity)

    override fun onActivityStarted(activity: Activity) = setCurrent(activity)

    override fun onActivityResumed(activity: Activity) = setCurrent(activity)

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (currentRef?.get() === activity) {
            currentRef = null
        }
    }
}
