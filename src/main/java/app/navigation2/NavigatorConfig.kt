package app.navigation2

/** The NavigatorConfig the DI's app module serves (`AppModule2`); no file reads a member of it. */
class NavigatorConfig
