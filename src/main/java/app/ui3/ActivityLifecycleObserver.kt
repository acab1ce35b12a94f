/*
 * Tracks the current activity through lifecycle callbacks, holds it weakly, and reports through
 * resumed whether one is attached.
 */
package app.ui3

import kotlinx.coroutines.flow.MutableStateFlow
import ref.WeakHolder
import activitylifecycle.LifecycleState

class ActivityLifecycleObserver : ConfigValueSource {

  val activity: UiControllerAndroid? get() = activityRef?.let { it.reference.get() }
  var activityRef: WeakHolder<UiControllerAndroid>? = null

  val resumed = MutableStateFlow(false)

  /** The activities' call (MainActivity, SingleScreenActivity) for each lifecycle step. */
  fun publicPerformAction(activity: UiControllerAndroid, state: LifecycleState) = onStateChanged(activity, state)

  fun onStateChanged(owner: UiControllerAndroid, state: LifecycleState) {
    val flow = resumed
    when (state) {
      LifecycleState.Created,
      LifecycleState.Started -> {
        // Activities are compared by their wrapped Activity. A new one replaces the reference and
        // sets resumed, and a repeat call for the same one does nothing.
        if (activity?.activity != owner.activity) {
          activityRef = WeakHolder(owner)
          flow.value = true
        }
      }
      LifecycleState.Destroyed -> {
        // Only the tracked activity clears the state, so destroying an older one after a newer one
        // started leaves it intact.
        if (activity?.activity == owner.activity) {
          activityRef = null
          flow.value = false
        }
      }
      else -> {}
    }
  }
}
