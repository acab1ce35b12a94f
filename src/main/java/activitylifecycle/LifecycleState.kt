package activitylifecycle

/**
 * Lifecycle step an activity reports to the observers that track the current activity.
 */
enum class LifecycleState {
    Created,
    Started,
    Stopped,
    Destroyed,
}
