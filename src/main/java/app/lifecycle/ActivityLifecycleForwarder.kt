/*
 * Registers itself as an activity lifecycle callback of the given Application during construction
 * and passes two of the events it receives on to the listener, while every other callback has an
 * empty body. Once registered, the Application holds this object and calls it for each activity in
 * the process.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.inline.ActivityCallbacks as UiUtils

class ActivityLifecycleForwarder(
    application: Application,
    private val listener: UiUtils
) : Application.ActivityLifecycleCallbacks {

    /**
     * The listener constructor property is assigned before this block runs, so callbacks arriving
     * right after registration can already reach it.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        listener.onActivityStarted(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * The platform calls the Pre and Post callbacks only on API level 29 and later, so on older
     * devices these bodies never run.
     */
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPostDestroyed(activity: Activity) {
    }

    override fun onActivityPostPaused(activity: Activity) {
    }

    override fun onActivityPostResumed(activity: Activity) {
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPostStarted(activity: Activity) {
        listener.onActivityStopped(activity)
    }

    override fun onActivityPostStopped(activity: Activity) {
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreDestroyed(activity: Activity) {
    }

    override fun onActivityPrePaused(activity: Activity) {
    }

    override fun onActivityPreResumed(activity: Activity) {
    }

    override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPreStarted(activity: Activity) {
    }

    override fun onActivityPreStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
