package navigation

/** The navigation history the first-run sign-in view model is handed; it reads no member of it. */
interface NavigationHistory
