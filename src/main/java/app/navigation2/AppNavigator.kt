package app.navigation2

/** The AppNavigator the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class AppNavigator(val defaultConfig: AppNavigatorConfigDefault)
