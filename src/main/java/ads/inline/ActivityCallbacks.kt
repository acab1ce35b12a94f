package ads.inline

import android.app.Activity

/**
 * The activity-callback base that `app.lifecycle.ActivityLifecycleForwarder` delivers to (its
 * listener): R8 merged it into `UiUtils` (out of the build), whose two members are these. The
 * forwarder calls [onActivityStarted] when an activity is destroyed and [onActivityStopped] after it
 * has started; a subclass overrides the events it reacts to and leaves the others ignored.
 */
abstract class ActivityCallbacks {

    open fun onActivityStopped(activity: Activity) {
        // ignored unless overridden
    }

    open fun onActivityStarted(activity: Activity) {
        // ignored unless overridden
    }
}
