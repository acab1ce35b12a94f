package root

/** The root of the app's navigation that a screen's navigation state is built under. */
interface NavigationRoot
