package visibility

/*
 * Only the members app.screen.AppNavigator uses of visibility.VisibilityTrackerFactory, whose first-commit file
 * visibility/VisibilityTrackerFactory.kt is still out (README). This file goes when that one comes in.
 */
class VisibilityTrackerFactory
