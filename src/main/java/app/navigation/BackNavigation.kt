package app.navigation

/**
 * The navigation back to the previous screen (NavigatorBackHandler hands it to the navigator).
 */
object BackNavigation : ConfigUpdate()
