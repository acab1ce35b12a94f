package app.navigation2

/** The NavigatorScreen the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class NavigatorScreen(val navigator: AppNavigator)
