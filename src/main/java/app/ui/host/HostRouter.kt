package app.ui.host

/** The HostRouter the DI's app module serves (`AppModule2`); no file reads a member of it. */
class HostRouter
