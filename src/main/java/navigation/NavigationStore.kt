package navigation

/** The app's navigation: where the user is and where the navigator sends them. */
interface NavigationStore
